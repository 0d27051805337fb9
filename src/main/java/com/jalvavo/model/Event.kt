/*
 * Makes every event a Record whose id() returns its id field and whose type() is always
 * RecordType.event.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date
import java.util.UUID

interface Event : Record, Serializable {
    override fun id(): String = id

    override fun type(): RecordType = RecordType.event

    val caseId: String
    val offenderId: String
    val time: Date
    val agencyId: String
    val id: String
    val type: EventType
}

/**
 * For event id abc this yields checkins/abc.png.
 */
fun checkInImagePath(checkInEventId: String): String = "checkins/$checkInEventId.png"

internal fun generateRandomId(): String = UUID.randomUUID().toString()
