/*
 * Formats java.util.Date values and epoch-second numbers as strings in the system default time
 * zone, using either a caller-supplied pattern or the localized medium-date/short-time styles.
 * Each formatter is built once per key and cached, and every cached formatter carries the locale
 * held in currentLocale. Only updateLocale refreshes that locale, emptying the cache when it
 * changed so later calls rebuild their formatters for the new locale.
 */
package com.jalvavo.common.utils

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import java.util.Date
import java.util.Locale

object DateFormatter {

    /**
     * Holds one formatter per caller pattern or per fixed style key ("DATE_TIME", "TIME"), all
     * built with currentLocale.
     */
    private val dateFormatsCache: MutableMap<String, DateTimeFormatter> = mutableMapOf()
    private var currentLocale: Locale = LocalizationHelper.pickLocaleToUse()

    fun updateLocale() {
        val newLocale = LocalizationHelper.pickLocaleToUse()
        // Returning early keeps the already built formatters when the locale has not changed.
        if (currentLocale == newLocale) return

        currentLocale = newLocale
        // After clearing, each lookup misses once and rebuilds its formatter with the new locale.
        dateFormatsCache.clear()
    }

    fun format(date: Date, format: String): String {
        return dateToZonedDateTime(date).format(dateFormatFromPattern(format))
    }

    fun format(epochSeconds: Double, format: String): String {
        return secondsToZonedDateTime(epochSeconds).format(dateFormatFromPattern(format))
    }

    private fun dateFormatFromPattern(format: String): DateTimeFormatter {
        return dateTimeFormatter(format) {
            DateTimeFormatter.ofPattern(it).withLocale(locale())
        }
    }

    fun formatAsDateTime(date: Date): String {
        val formatter = mediumDateTimeFormatter()

        return dateToZonedDateTime(date).format(formatter)
    }

    fun formatAsDateTime(epochSeconds: Number): String {
        val formatter = mediumDateTimeFormatter()

        return secondsToZonedDateTime(epochSeconds.toDouble()).format(formatter)
    }

    private fun mediumDateTimeFormatter(): DateTimeFormatter {
        // Medium date with short time; both formatAsDateTime overloads share this single cached
        // entry.
        return dateTimeFormatter("DATE_TIME") {
            DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT,
            ).withLocale(locale())
        }
    }

    private fun shortTimeFormatter(): DateTimeFormatter {
        return dateTimeFormatter("TIME") {
            DateTimeFormatter.ofLocalizedTime(
                FormatStyle.SHORT
            ).withLocale(locale())
        }
    }

    fun formatAsTime(time: Date): String {
        return dateToZonedDateTime(time).format(shortTimeFormatter())
    }

    private fun secondsToZonedDateTime(epochSeconds: Double): ZonedDateTime {
        // toLong truncates toward zero, so fractional seconds are dropped: 1.9 formats as second 1
        // and -0.5 as second 0.
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds.toLong()), ZoneId.systemDefault())
    }

    private fun dateToZonedDateTime(date: Date): ZonedDateTime {
        return ZonedDateTime.ofInstant(dateToInstant(date), ZoneId.systemDefault())
    }

    private fun dateToInstant(date: Date): Instant {
        return Instant.ofEpochMilli(date.time)
    }

    /**
     * getOrPut calls formatCreator only on a cache miss and passes it the key, so pattern
     * formatters are built from the pattern itself while the localized ones ignore the argument.
     */
    private fun dateTimeFormatter(format: String, formatCreator: (String) -> DateTimeFormatter): DateTimeFormatter {
        return dateFormatsCache.getOrPut(format) {
            formatCreator(format)
        }
    }

    internal fun locale(): Locale {
        return currentLocale
    }
}
