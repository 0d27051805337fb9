/*
 * Mutable heartbeat reply record whose states are nullable strings and whose time is a Double, 0.0
 * by default.
 */
package com.jalvavo.model

data class HeartbeatResponse(val id: String = "",
                             var requestId: String = "",
                             var locationProvidersState: String? = null,
                             var locationPermissionsState: String? = null,
                             var time: Double = 0.0) : Record {
    override fun id() = id
    /**
     * The record type is fixed to responseToHeartbeat.
     */
    override fun type() = RecordType.responseToHeartbeat
}
