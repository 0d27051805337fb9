/*
 * Operation runner type whose view model is fixed to TimelineViewModel.
 */
package com.jalvavo.officer.timeline

import com.jalvavo.common.operations.ViewModelOperationRunner

internal interface LoadEventsOperation<T> : ViewModelOperationRunner<T, TimelineViewModel>
