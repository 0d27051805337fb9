package com.jalvavo.model

import java.io.Serializable

/**
 * One working range of a job's day, as "H:mm" strings.
 */
data class WorkingHours(val start: String, val end: String) : Serializable
