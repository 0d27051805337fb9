package com.jalvavo.model.dynamo

/**
 * A range of a schedule day, as "H:mm" strings.
 */
data class TimeRange(var start: String? = null, var end: String? = null)
