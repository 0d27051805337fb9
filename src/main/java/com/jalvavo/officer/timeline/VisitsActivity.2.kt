package com.jalvavo.officer.timeline

import android.content.Context
import com.jalvavo.model.Coordinates
import com.jalvavo.model.EventType
import com.jalvavo.model.RegionType
import com.jalvavo.model.Route
import com.jalvavo.model.dynamo.displayedString
import com.jalvavo.officer.R
import java.util.Date

/**
 * Visits are titled by their monitored region's type, and fall back to the generic visit title
 * when there is no region or region type.
 */
fun Route.title(context: Context): String =
        when (this.type) {
            EventType.VISIT -> monitoredRegion?.regionType?.name(context)
                    ?: context.getString(R.string.visit_item_title)
            EventType.PATH -> context.getString(R.string.path_item_title)
            else -> context.getString(R.string.route_item_title)
        }

fun Route.subTitle(): String? = center?.address?.displayedString()

/**
 * The monitored region's location takes precedence over the route's center.
 */
fun Route.coordinates(): Coordinates? = (monitoredRegion?.location ?: center)?.coordinates

fun RegionType.name(context: Context): String =
        when (this) {
            RegionType.INCLUSION_ZONE -> context.getString(R.string.region_inclusion_zone_label)
            RegionType.SAFE_ZONE -> context.getString(R.string.region_safe_zone_label)
            RegionType.EXCLUSION_ZONE_FIRE -> context.getString(R.string.region_exclusion_zone_label)
            RegionType.EXCLUSION_ZONE_WARN -> context.getString(R.string.region_exclusion_zone_warn_label)
            RegionType.COURT_DATE -> context.getString(R.string.region_court_date_label)
            RegionType.APPOINTMENT -> context.getString(R.string.region_appointment_label)
            else -> value
        }

fun Date.timeToNow(context: Context): String {
    // Whole seconds elapsed, truncated; a future date gives a negative count and lands in the
    // seconds branch.
    val diff = (Date().time - this.time) / 1000
    val minutes = diff / 60
    val hours = minutes / 60
    // Integer division floors each unit, so 7,500 s reads as 2 hours and 119 s as 1 minute.
    return when {
        hours == 1L -> context.getString(R.string.one_hour)
        hours > 1L -> context.getString(R.string.x_hours, hours)
        minutes == 1L -> context.getString(R.string.one_minute)
        minutes > 1L -> context.getString(R.string.x_minutes, minutes)
        else -> context.getString(R.string.x_seconds, diff)
    }
}

fun Route.image(): Int =
        when (this.type) {
            EventType.PATH -> R.drawable.ic_directions_car_black_24dp
            EventType.VISIT -> when (monitoredRegion?.regionType) {
                else -> R.drawable.ic_location_on_black_24dp
            }
            else -> R.drawable.ic_location_on_black_24dp
        }
