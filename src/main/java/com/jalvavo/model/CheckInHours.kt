/*
 * A time window with start and end as strings, plus its check-in count.
 */
package com.jalvavo.model

import java.io.Serializable

data class CheckInHours(val start: String, val end: String, val checkinCount: Int): Serializable
