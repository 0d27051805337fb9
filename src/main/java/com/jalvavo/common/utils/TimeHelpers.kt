/*
 * Converts epoch-second doubles to Date, shifts dates by calendar days in the default time zone,
 * and formats them for event display.
 */
package com.jalvavo.common.utils

import java.util.Calendar
import java.util.Date

/**
 * Fractional seconds keep millisecond precision, so 1.5 becomes 1500 ms.
 */
fun epochSecondsToDate(time: Double) = Date((time * 1000).toLong())

/**
 * Returns epoch seconds, not a Date, for local midnight of that day.
 */
fun Date.startOfDay() = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis / 1000.0

fun Date.nextDay(): Date = Calendar.getInstance().apply {
    time = this@nextDay
    add(Calendar.DAY_OF_YEAR, 1)
}.time

fun Date.previousDay(): Date = Calendar.getInstance().apply {
    time = this@previousDay
    add(Calendar.DAY_OF_YEAR, -1)
}.time

fun formatEventDateTime(date: Date) = DateFormatter.format(date, "hh:mm a M/d/yyyy")

fun formatEventDateTime(epochSeconds: Double) = formatEventDateTime(epochSecondsToDate(epochSeconds))
