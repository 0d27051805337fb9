/*
 * Describes an agency with an optional location, localized survey and timezone.
 */
package com.jalvavo.model

import java.io.Serializable

data class Agency(
    val id: String,
    val name: String? = null,
    var location: Location? = null,
    var localizedSurvey: LocalizedParticipantSurvey? = null,
    var timezone:String? = null
) : Serializable {

  /**
   * Copies the agency with new clones of location and survey, while the id, name and timezone
   * strings are shared.
   */
  fun clone(): Agency {
    return copy(
        location = location?.clone(),
        localizedSurvey = localizedSurvey?.clone(),
        timezone = timezone
    )
  }
}
