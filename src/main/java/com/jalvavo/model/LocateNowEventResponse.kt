/*
 * Immutable, serializable event that carries a location, the case, offender and agency it belongs
 * to, a type, and a parentEventId naming another event.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

/**
 * id defaults to a fresh generateRandomId() value and time to the moment of construction, so
 * callers normally pass only the location, owner ids, parentEventId and type.
 */
data class LocateNowEventResponse (override val id : String = generateRandomId(),
                                   override val location : Location,
                                   override val time : Date = Date(),
                                   override val caseId : String,
                                   override val offenderId : String,
                                   override val agencyId : String,
                                   override val parentEventId : String,
                                   override val type : EventType
) : LocateNowEvent, Serializable
