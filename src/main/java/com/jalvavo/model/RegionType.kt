/*
 * Maps region kinds to the string values they are known by, and finds a kind from such a string.
 */
package com.jalvavo.model

import java.io.Serializable

enum class RegionType(val value : String) : Serializable {

    HOME("Home"),
    WORK("Work"),
    INCLUSION_ZONE("InclusionZone"),
    EXCLUSION_ZONE_FIRE("ExclusionZoneFire"),
    EXCLUSION_ZONE_WARN("ExclusionZoneWarn"),
    SAFE_ZONE("SafeZone"),
    COURT_DATE("CourtDate"),
    /**
     * The value differs from the name here: "OrderedAppointment".
     */
    APPOINTMENT("OrderedAppointment"),
    AGENCY_RESOURCE("AgencyResource"),
    UNRECOGNIZED("Unknown");

    companion object {
        @JvmStatic
        fun withValue(value : String) : RegionType? {
            // Exact, case-sensitive match on value; an unmatched string gives null, not
            // UNRECOGNIZED.
            return values().find { it.value == value }
        }
    }

}
