/*
 * Event record whose id defaults to a fresh random UUID and whose clientTime defaults to the Unix
 * time at construction. Context fields and data stay mutable so they can be filled in after
 * creation.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.DevicesInfoDO
import java.util.UUID

data class RawEvent(
    val id: String = UUID.randomUUID().toString(),
    val type: String,
    val clientTime: Double = currentUnixTime(),
    var caseId: String? = null,
    var participantId: String? = null,
    var officerId: String? = null,
    var agencyId: String? = null,
    var deviceInfo: DevicesInfoDO? = null,
    var data: Map<String, Any?>? = null,
) : Record {
    override fun id() = id

    override fun type() = RecordType.rawEvent
}
