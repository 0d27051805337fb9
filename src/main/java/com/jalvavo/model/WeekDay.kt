package com.jalvavo.model

/**
 * Days in ordinal order, from mon at 0 to sun at 6.
 */
enum class WeekDay { mon, tue, wed, thu, fri, sat, sun }
