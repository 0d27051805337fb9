package com.jalvavo.common

import com.jalvavo.common.utils.TrackerLog
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal fun File.createIfNotExists(): File = apply {
    if (!exists()) {
        TrackerLog.d("Log", "Make dir for $this'")
        this.mkdirs()
    }
}

/**
 * Negative days go back; the year rolls over, e.g. Dec 31 plus 1 is Jan 1.
 */
internal fun Date.addDays(days: Int): Date {
    val cal = Calendar.getInstance(Locale.US)
    cal.time = this
    cal.add(Calendar.DAY_OF_YEAR, days)
    return cal.time
}
