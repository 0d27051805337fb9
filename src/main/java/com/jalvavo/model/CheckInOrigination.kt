/*
 * Names what started a check-in: a schedule, an inclusion zone, or CheckInNow.
 */
package com.jalvavo.model

enum class CheckInOrigination(){
    CheckInSchedule,
    InclusionZone,
    CheckInNow
}
