/*
 * Extensions deriving a parole's time zone from its current agency and its local start date.
 */
package com.jalvavo.common.utils

import com.jalvavo.model.Parole

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

fun Parole.zoneId(): ZoneId {
    var id: ZoneId? = null
    // Missing agency or timezone falls back to the system zone; an invalid ID throws.
    this.currentAgency?.timezone?.let { id = ZoneId.of(it) }
    if (id == null) id = ZoneId.systemDefault()
    return id!!
}
fun Parole.startDateLocal(): LocalDate {
    if (startLocal != null) {
        return LocalDate.parse(startLocal!!)
    }
    // This uses the agency zone from zoneId().
    val localDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(start.time), zoneId()).toLocalDate()
    return localDate
}
