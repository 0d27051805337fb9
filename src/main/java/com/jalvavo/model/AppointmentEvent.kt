/*
 * Represents an appointment as a location event tied to a case, an offender and an agency.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.AgencyAppointmentType
import java.io.Serializable
import java.util.Date

/**
 * The id defaults to a generated random id and the time to the moment of construction;
 * appointmentType may be null.
 */
data class AppointmentEvent(override val id: String = generateRandomId(),
                            override val location: Location,
                            override val time: Date = Date(),
                            val appointmentType: AgencyAppointmentType?,
                            override val caseId: String,
                            override val offenderId: String,
                            override val agencyId: String
) : LocationEvent , Serializable {
  /**
   * Set in the class body rather than the constructor, so every instance, including copies,
   * reports APPOINTMENT.
   */
  override val type: EventType = EventType.APPOINTMENT
}
