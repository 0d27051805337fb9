package com.jalvavo.common.chat

import android.content.res.Resources
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Parse timestamp
 */
fun Long.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

/***
 * Get dp value
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/***
 * Get px value
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
