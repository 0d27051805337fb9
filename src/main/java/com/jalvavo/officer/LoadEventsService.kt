/*
 * Declares the queries for a parole's events, either for a single date or the latest by type.
 */
package com.jalvavo.officer

import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Parole
import java.util.Date

interface LoadEventsService {
    /**
     * Events whose types appear in excludes are left out of the results.
     */
    fun loadEventsForParoleOnDate(parole: Parole, date: Date, excludes: List<EventType>): List<Event>
    /**
     * A null maxCount, the default, puts no count limit on the request.
     */
    fun loadLastEventsForParoleByType(parole: Parole, eventTypes: List<EventType>, maxCount: Int? = null): List<Event>
}
