/*
 * Immutable, serializable event that answers a heartbeat request by carrying the request id and
 * the state of location providers and permissions. The id and time default to a generated id and
 * the moment of creation.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

@Deprecated("Use HeartbeatResponse")
data class HeartBeatResponseEvent(override val id: String = generateRandomId(),
                                  override val time: Date = Date(),
                                  override val caseId: String,
                                  override val offenderId: String,
                                  override val agencyId: String,
                                  val heartBeatRequestId: String,
                                  val locationProvidersState: ServicesState,
                                  val locationPermissionsState: ServicesState) : Event, Serializable {
    /**
     * Fixed per class, so every instance reports the heartbeat-response event type.
     */
    override val type: EventType = EventType.HEART_BEAT_RESPONSE
}
