/*
 * Serializable snapshot of an operation's progress, result and error; hasResult is kept apart from
 * the nullable result.
 */
package com.jalvavo.common.operations

import java.io.Serializable

data class OperationStateDescriptor<T>(
    val inProgress: Boolean = false,
    val result: T? = null,
    val hasResult: Boolean = false,
    val error: Throwable? = null
) : Serializable
