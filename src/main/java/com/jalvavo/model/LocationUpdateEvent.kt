/*
 * Serializable location event whose location is non-null, narrowing LocationEvent's nullable
 * location; id and time default to a random id and the construction moment.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

/**
 * Unlike LocationServiceStateChange, type is a constructor argument here, so each caller must
 * choose it.
 */
data class LocationUpdateEvent (override val id : String = generateRandomId(),
                                override val location : Location,
                                override val time : Date = Date(),
                                override val caseId : String,
                                override val offenderId : String,
                                override val agencyId : String,
                                override val type: EventType
) : LocationEvent, Serializable
