/*
 * Maps a platform Location to a RawLocation; null maps to null, and a fix without accuracy gets
 * null accuracy.
 */
package com.jalvavo.common.workers

import android.location.Location
import com.jalvavo.model.RawLocation

fun createRawLocation(location: Location?): RawLocation? {
    return location?.let { RawLocation(it.latitude, it.longitude, it.time, if (location.hasAccuracy()) location.accuracy else null, it.provider)
    }
}
