/*
 * Declares one method that maps a parole, a date and a list of event types to a list of events.
 */
package com.jalvavo.officer.aws

import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Parole
import java.util.Date

interface LoadRouteService {

  fun loadRouteForParoleOnDate(parole: Parole, date: Date, includes: List<EventType>): List<Event>

}
