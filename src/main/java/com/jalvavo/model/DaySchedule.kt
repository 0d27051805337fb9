/*
 * Schedule for a day string; canMerge tells whether another schedule, of any type, may join it.
 */
package com.jalvavo.model

interface DaySchedule<T: DaySchedule<T>>: PublicClonable<T> {
    var day: String
    fun canMerge(with: DaySchedule<*>): Boolean
}
