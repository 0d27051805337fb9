/*
 * Holds one check-in as a serializable location event, with its ids, location, shot data,
 * authentication result and optional image bytes.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

/**
 * The id and time get defaults at construction, while the caller must supply the type.
 */
data class CheckIn(
  override val id: String = generateRandomId(),
  override val location: Location?,
  val shotInfos: List<ShotInfo>?,
  override val time: Date = Date(),
  override val caseId: String,
  override val offenderId: String,
  override val agencyId: String,
  val authenticationMethod: AuthenticationMethod?,
  val rekognitionScore: Double? = null,
  val checkInOrigination: CheckInOrigination = CheckInOrigination.CheckInSchedule,
  var image: ByteArray? = null,
  override val type: EventType
) : LocationEvent,
  Serializable {

  /**
   * Image path derived from this check-in's id
   */
  val imageName: String
    get() = checkInImagePath(this.id)
}
