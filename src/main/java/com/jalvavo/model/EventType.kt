/*
 * Enumerates event kinds, each paired with a string value; withValue() turns such a string back
 * into its constant, so values and constants map one to one.
 */
package com.jalvavo.model

import java.io.Serializable
import kotlin.jvm.JvmStatic

@Suppress("HardCodedStringLiteral")
enum class EventType(val value: String) : Serializable {
    GEO_FENCE_EVENT("GeoFenceEvent"),
    COURT_DATE("courtDate"),
    COURT_ATTENDANCE("courtDateAttendanceResponse"),
    APPOINTMENT("orderedAppointment"),
    NOT_RELOCATED("NotRelocated"),
    LOCATION_UPDATE("locationUpdate"),
    LOCATION_UPDATE_BAD_LOCATION("locationUpdate_BadLocation"),
    RAW_LOCATION_UPDATE("RawLocationUpdate"),
    LOCATE_NOW_CONTAINER("LocateNowContainer"),
    LOCATE_NOW_RESPONSE_UPDATE("LocateNowResponse"),
    LOCATE_NOW_RESPONSE_UPDATE_BAD_LOCATION("LocateNowResponse_BadLocation"),
    RAW_LOCATE_NOW_RESPONSE_UPDATE("RawLocateNowResponse"),
    EXCLUSION_ZONE_VIOLATION("exclusionZoneViolation"),
    INCLUSION_ZONE_VIOLATION("inclusionZoneViolation"),
    INCLUSION_ZONE_VIOLATION_OUTCOME("inclusionZoneViolationOutcome"),
    VIRTUAL_CHECK_IN_CONTAINER_MISSED("VirtualCheckInContainerMissed"),
    CHECK_IN_CONTAINER("CheckInContainer"),
    RAW_CHECK_IN("RawCheckIn"),
    CHECK_IN("CheckIn"),
    CHECK_IN_BAD_LOCATION("CheckIn_BadLocation"),
    MISSED_CHECK_IN("MissedCheckIn"),
    SCHEDULED_CHECK_IN("ScheduledCheckIn"),
    HOME_VIDEO_TOUR("HomeVideoTour"),
    HOME_RELOCATION_REJECTED("HomeRelocationRejected"),
    HOME_RELOCATION_REQUEST_SKIPPED("HomeRelocationRequestSkipped"),
    HOME_RELOCATION_REQUEST_ACCEPTED("HomeRelocationRequestAccepted"),
    HOME_RELOCATION_REQUEST_REJECTED("HomeRelocationRequestRejected"),
    NOTE("Note"),
    DIRECT_MESSAGE("DirectMessage"),
    SERVICE_STATE_CHANGE("ServiceStateChange"),
    RELOCATION_REQUEST_SENT("RelocationRequestSent"),
    HEART_BEAT_RESPONSE("HeartBeatResponse"),
    /**
     * withValue never falls back to this constant: an unmatched string gives null, so callers
     * wanting UNRECOGNIZED must map null themselves.
     */
    UNRECOGNIZED("Unknown"),
    COURT_DATE_ATTENDANCE("courtDateAttendance"),
    CHECK_IN_LOCATION("CheckInLocation"),
    RelocationAddressSubmitted("RelocationAddressSubmitted"),
    VISIT("Visit"),
    PATH("Path");

    companion object {
        /**
         * Exposed as a static method so Java code can call EventType.withValue directly.
         */
        @JvmStatic
        fun withValue(value: String): EventType? {
            values().forEach {
                // Matching is exact and case-sensitive: courtDate gives COURT_DATE,
                // courtDateAttendance gives COURT_DATE_ATTENDANCE, and CourtDate gives null.
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
