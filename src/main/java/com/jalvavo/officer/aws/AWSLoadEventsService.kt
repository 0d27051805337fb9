/*
 * Loads a parole's events through lambda calls and converts the raw records into Event objects.
 * Records that EntityAdapter.event turns into null are dropped. One path asks for the last events
 * of the given types, optionally capped by maxCount. The other asks for every event of the case
 * inside one day's window, minus the excluded types.
 */
package com.jalvavo.officer.aws

import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.nextDay
import com.jalvavo.common.utils.startOfDay
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Parole
import com.jalvavo.model.dynamo.EntityAdapter
import com.jalvavo.officer.LoadEventsService
import com.jalvavo.officer.lambdaFunctions
import java.util.Date

class AWSLoadEventsService : LoadEventsService {

  companion object {
    private const val TAG = "AWSTimelineLambda"
  }

  override fun loadLastEventsForParoleByType(parole: Parole,
                                             eventTypes: List<EventType>,
                                             maxCount: Int?): List<Event> {
    TrackerLog.d(TAG, "about to call Lambda loadLastEventsByType")
    // Event types are sent as their value strings, and a null maxCount is passed on unchanged.
    return lambdaFunctions().loadLastEventsByType(LoadLastEventsByTypeRequest(parole.id,
            eventTypes.map { it.value }, maxCount))
            .map { e -> EntityAdapter.event(e) }
            .also { TrackerLog.d(TAG, "Parsed events ${it.filterNotNull().size} out of ${it.size}") }
            .filterNotNull()

  }

  override fun loadEventsForParoleOnDate(parole: Parole,
                                         date: Date,
                                         excludes: List<EventType>):
          List<Event> {
    // The lambda is asked only for records whose caseId equals the parole id.
    val filterCriteria = listOf(FilterCriteria("caseId", parole.id))
    val excludedStrings = excludes.map { it.value }
    // The window runs from date.startOfDay() to the startOfDay of the next day, so any time within
    // a day selects the same window.
    val timeWindow = TimeWindow(date.startOfDay(), date.nextDay().startOfDay())
    val eventRequest = EventFilterRequest(filterCriteria, true, excludedStrings, timeWindow)
    TrackerLog.d(TAG, "about to call Lambda")
    val result = lambdaFunctions().loadEvents(eventRequest)
    // The log compares the kept count with the raw result size, so the difference is the number of
    // records that failed conversion.
    return result.mapNotNull { EntityAdapter.event(it) }.also {
      TrackerLog.d(TAG, "Parsed events ${it.size} out of ${result.size}")
    }
  }
}
