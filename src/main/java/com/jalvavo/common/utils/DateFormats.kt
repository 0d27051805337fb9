/*
 * Holds date-time pattern strings, for example TIME renders a quarter past three in the afternoon
 * as 3:15 PM.
 */
package com.jalvavo.common.utils

object DateFormats {
    const val TIME = "h:mm a"

    const val MEDIUM_DATE_WITH_TIME = "MMM dd, yyyy h:mm a"
    const val MEDIUM_DATE_WITH_TIME_WITHOUT_YEAR = "MMM dd, h:mm a"

    const val EVENT_DATE_TIME_FORMAT = "hh:mm a M/d/yyyy"
}
