/*
 * Delegates the Logger interface to a CompositeLogger built from SystemLogger alone.
 */
package com.jalvavo.common.utils

object TrackerLog : Logger by CompositeLogger(
    listOf(
        SystemLogger
    )
)
