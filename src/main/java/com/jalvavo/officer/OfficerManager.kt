/*
 * Loads an officer and the paroles, check-ins, jobs and events tied to them through remote calls,
 * turning each response into model objects with EntityAdapter. loadOfficer creates the user
 * service on its first call, keeps the loaded officer, and stores that officer's settings through
 * OfficerManagerUtils. A manager built from a previous one inherits that one's cached officer. The
 * other loaders don't depend on that state, and loadLastCheckIn is loadCheckIns with a count of
 * one.
 */
package com.jalvavo.officer

import android.content.Context
import com.jalvavo.common.aws.ParticipantJobsByCaseRequest
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.nextDay
import com.jalvavo.common.utils.startOfDay
import com.jalvavo.model.CheckIn
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Job
import com.jalvavo.model.Officer
import com.jalvavo.model.Parole
import com.jalvavo.model.dynamo.EntityAdapter
import com.jalvavo.officer.aws.AWSLoadEventsService
import com.jalvavo.officer.aws.AWSUserService
import com.jalvavo.officer.aws.EventFilterRequest
import com.jalvavo.officer.aws.FilterCriteria
import com.jalvavo.officer.aws.SearchCasesFunctionRequest
import com.jalvavo.officer.aws.TimeWindow
import java.util.Date

class OfficerManager(previousManager: OfficerManager?) {

    companion object {
        const val TAG = "OfficerManager"
        private val CHECK_IN_EVENT_TYPES = listOf(EventType.CHECK_IN)
    }

    /**
     * Carried over from the previous manager so a replacement keeps the last loaded officer; null
     * when there was none.
     */
    private var cachedOfficer: Officer? = previousManager?.cachedOfficer
    private lateinit var userService: AWSUserService

    fun loadOfficer(withId: String, context: Context): Officer? {
        // The service is built once, with the context of the first call; later contexts are not
        // used for it.
        if (!::userService.isInitialized) userService = AWSUserService(context)
        cachedOfficer = userService.load(withId)
        // When no officer loads, null is passed, and saveSettings then leaves the stored settings
        // unchanged.
        OfficerManagerUtils.saveSettings(context, cachedOfficer?.let { OfficerSettings(it.id, it.agency.id, it.chatUserId) })
        return cachedOfficer
    }

    fun onSignOut() {}

    fun loadAssignedParoles(officerId: String): List<Parole> {
        val searchCasesRequest = SearchCasesFunctionRequest(officerId, true, null, false, true)
        val responses = lambdaFunctions().searchCases(searchCasesRequest)
        // A response with no content yields an empty list.
        return responses.content?.map { participant ->
            val parole = EntityAdapter.parole(participant, EntityAdapter.offender(participant.participant!!))
            // The parole's lastCheckIn is set only when the response includes one.
            participant.lastCheckIn?.apply { parole.lastCheckIn = EntityAdapter.checkIn(this) }
            parole
        } ?: listOf()
    }

    /**
     * The cast relies on check-in event types producing CheckIn items; erased generics defer any
     * mismatch to where an item is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadCheckIns(parole: Parole, maxCount: Int? = null): List<CheckIn> {
        return AWSLoadEventsService().loadLastEventsForParoleByType(
                parole, CHECK_IN_EVENT_TYPES, maxCount) as List<CheckIn>
    }

    fun loadLastCheckIn(parole: Parole): CheckIn? {
        // Asks for at most one check-in; an empty result gives null.
        return loadCheckIns(parole, 1).firstOrNull()
    }

    fun loadJobs(parole: Parole): List<Job> {
        return lambdaFunctions().loadParticipantJobs(ParticipantJobsByCaseRequest(parole.id, activeFilter = true, trackedOnly = true))
                .map { EntityAdapter.job(it) }
    }

    fun loadEventsForParoleOnDate(parole: Parole, date: Date, includedEventTypes: List<EventType>)
            : List<Event> {
        val eventFilterRequest = EventFilterRequest(
                filterCriteria = listOf(FilterCriteria("caseId", parole.id)),
                loadRootEventsOnly = true,
                eventTypes = includedEventTypes.map { it.value },
                timeWindow = TimeWindow(date.startOfDay(), date.nextDay().startOfDay())
        )
        TrackerLog.d(TAG, "about to call Lambda request: $eventFilterRequest")
        val gotEvents = lambdaFunctions().loadEvents(eventFilterRequest)
        // Events the adapter cannot convert are dropped, so 8 parsed of 10 loaded is logged as "8
        // out of 10".
        val result = gotEvents.mapNotNull { EntityAdapter.event(it) }
        TrackerLog.d(TAG, "Parsed events ${result.size} out of ${gotEvents.size}")
        return result
    }
}

fun OfficerSettings.chatUserId(): String? = this.chatUserId
