package com.jalvavo.model

import java.io.Serializable
import java.util.Date

/**
 * This class represents a default event (only contains general event information).
 */
data class DefaultEvent(override val id: String = generateRandomId(),
                        override val type: EventType,
                        override val location: Location,
                        override val time: Date = Date(),
                        override val caseId: String,
                        override val offenderId: String,
                        override val agencyId: String) : LocationEvent, Serializable
