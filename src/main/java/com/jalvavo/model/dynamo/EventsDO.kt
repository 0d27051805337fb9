/*
 * Holds one event record as a mutable, serializable set of nullable properties, each starting as
 * null and set by callers. describe() builds a short text summary from six fields. clone() returns
 * a new instance that copies a subset of the fields, giving the copy its own nested objects and
 * lists.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.MonitoredRegion
import java.io.Serializable

class EventsDO : Serializable {

    var id: String? = null
    var caseId: String? = null
    var agencyId: String? = null
    var resolvedAppointmentType: AgencyAppointmentType? = null
    var authenticationMethod: String? = null
    var direction: String? = null
    var regionType: String? = null
    var location: AddressDO? = null
    var offenderId: String? = null
    var locateNowRequestStatus: String? = null
    var rekognitionScore: Double? = null
    var time: Double? = null
    var type: String? = null
    var serviceName: String? = null
    var serviceState: String? = null
    var enabledProviders: List<String>? = null
    var previousEnabledProviders: List<String>? = null
    var exclusionLocation: ExclusionLocationDO? = null
    var notes: String? = null
    var attendanceAnswer: String? = null

    var participantId: String? = null
    var checkInId: String? = null
    var issueId: String? = null
    var clusterCenterAddress: AddressDO? = null
    var courtDateReScheduledAt: Double? = null
    var checkInOrigination: String? = null
    var checkInOutcome: String? = null
    var parentEventId: String? = null

    var events: List<RoutePointDO>? = null
    var monitoredRegion: MonitoredRegion? = null
    var matterResolved: Boolean? = null

    var notificationsEnabled: Boolean? = null
    var notificationsSoundEnabled: Boolean? = null
    var batteryLevel: String? = null
    var ringerMode: String? = null
    var relocationType: String? = null
    var bootEvent: String? = null

    var relatedEvents: List<EventsDO>? = null

    var start: Double? = null
    var end: Double? = null

    /**
     * location is rendered through its own toString, and every other field is left out of this
     * summary.
     */
    fun describe(): String = "EventsDO(id=$id, type=$type, time=$time, location=$location, direction=$direction, parentEventId=$parentEventId)"

    /**
     * Only the properties assigned below are carried over. Every other property, including
     * locateNowRequestStatus, participantId, events, relatedEvents, start and end, stays null on
     * the copy.
     */
    fun clone() = EventsDO().also {
        it.id = id
        it.caseId = caseId
        it.agencyId = agencyId
        it.resolvedAppointmentType = resolvedAppointmentType?.copy()
        it.authenticationMethod = authenticationMethod
        it.direction = direction
        it.regionType = regionType
        // location and exclusionLocation are cloned rather than shared, so edits to the copy's
        // address objects do not reach the source. A null source stays null.
        it.location = location?.clone()
        it.exclusionLocation = exclusionLocation?.clone()
        it.offenderId = offenderId
        it.rekognitionScore = rekognitionScore
        it.time = time
        it.type = type
        it.serviceName = serviceName
        it.serviceState = serviceState
        // toMutableList builds new list instances, so adding or removing providers on the copy
        // leaves the source's lists unchanged. The strings themselves are shared.
        it.enabledProviders = enabledProviders?.toMutableList()
        it.previousEnabledProviders = previousEnabledProviders?.toMutableList()
        it.notes = notes
        it.attendanceAnswer = attendanceAnswer
    }
}
