/*
 * The two attendance outcomes, which can be built from a nullable flag.
 */
package com.jalvavo.model

enum class Attendance {
  attended,
  missed;
  companion object {
    /**
     * Maps true to attended, false to missed, and null to null.
     */
    fun attended(attended: Boolean?): Attendance? {
      if ( attended == null) {
        return null
      }
      return if ( attended) {
        Attendance.attended
      }
      else {
        Attendance.missed
      }
    }
  }
}
