/*
 * An event that groups related events under one locate-now request status; by default its id is
 * random and its time is the moment of creation.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class LocateNowContainer(override val id: String = generateRandomId(), override val time: Date = Date(),
                              override val caseId: String, override val offenderId: String, override val agencyId: String,
                              val relatedEvents: List<Event>?, val locateNowRequestStatus: LocateNowRequestStatus?) : Event, Serializable {
    /**
     * Fixed type marks every instance as a container.
     */
    override val type = EventType.LOCATE_NOW_CONTAINER
}
