/*
 * Fetches a parole's route and events for one day through a lambda call and returns them as one
 * time-ordered list of Event objects. The day is sent as a yyyy-MM-dd string and the included
 * types as their value strings. Route records are merged ahead of event records, and records that
 * fail conversion are dropped. When two events share a time, a visit is placed after the other
 * event.
 */
package com.jalvavo.officer.aws

import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Parole
import com.jalvavo.model.dynamo.EntityAdapter
import com.jalvavo.model.dynamo.EventsDO
import com.jalvavo.officer.lambdaFunctions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AWSLoadRouteService : LoadRouteService {

    companion object {
        private const val TAG = "Routes"
    }

    /**
     * This class builds the request with only caseId, eventTypes and date, so both flags keep
     * their true defaults here.
     */
    data class LoadRouteRequest(val caseId: String,
                                val eventTypes: List<String>,
                                val date: String,
                                val loadRootEventsOnly: Boolean = true,
                                val joinAgencyAppointmentType: Boolean = true
    )

    /**
     * Either list may be null, and a null list adds nothing to the merge.
     */
    data class LoadRouteResponse(val events: List<EventsDO>?,
                                 val routes: List<EventsDO>?)

    override fun loadRouteForParoleOnDate(parole: Parole, date: Date, includes: List<EventType>): List<Event> {
        /**
         * The formatter has no explicit time zone, so the string is the date's calendar day in the
         * device's default zone.
         */
        val dateAsString = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
        val request = LoadRouteRequest(parole.id, includes.map { it.value }, dateAsString)

        TrackerLog.d(TAG, "Loading routes ...")
        val response = lambdaFunctions().loadRoute(request)

        val routesAndEvents: ArrayList<EventsDO> = ArrayList()
        /**
         * Routes are added before events, and because sortedWith is stable, records tied on both
         * time and visit status keep this order.
         */
        response.routes?.let { r -> routesAndEvents.addAll(r) }
        response.events?.let { e -> routesAndEvents.addAll(e) }

        val finalEvents = routesAndEvents.mapNotNull { EntityAdapter.event(it) }

        TrackerLog.d(TAG, "Parsed events ${finalEvents.filterNotNull().size} out of ${routesAndEvents.size}")
        /**
         * Example: a visit and a drive both at 10:00 compare true against false, which gives 1, so
         * the visit sorts after the drive. Events at different times sort by time, earliest first.
         */
        return finalEvents.filterNotNull().toMutableList().sortedWith(Comparator { e: Event, e1: Event ->
            when {
                e.time == e1.time -> // at equal times a visit sorts after the other event
                    (e.type == EventType.VISIT).compareTo(e1.type == EventType.VISIT)
                else -> e.time.compareTo(e1.time)
            }
        })
    }
}
