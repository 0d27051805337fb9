/*
 * Groups the events of one check-in under a single serializable event with a fixed type and an
 * overall outcome.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class CheckInContainer(
  override val id: String = generateRandomId(),
  override val time: Date = Date(),
  override val caseId: String,
  override val offenderId: String,
  override val agencyId: String,
  val outcome: CheckInOutcome?,
  val checkInOrigination: CheckInOrigination = CheckInOrigination.CheckInSchedule,
  val relatedEvents: List<Event>,
) : Event, Serializable {
  override val type: EventType = EventType.CHECK_IN_CONTAINER

  /**
   * Returns the first related event whose type matches, or null when none does.
   */
  fun findRelatedEvent(eventType: EventType): Event? {
    return relatedEvents.find { it.type == eventType }
  }
}
