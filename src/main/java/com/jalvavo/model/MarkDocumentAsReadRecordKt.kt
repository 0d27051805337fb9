@file:JvmName("MarkDocumentAsReadRecordKt")

package com.jalvavo.model

import kotlin.math.roundToLong

// Tenths of a second, rounded to a whole number
fun epochSecondsToIdString(epochSeconds: Double): String {
    // For example, 12.34 gives "123", so times that round to the same tenth collide.
    return (epochSeconds * 10).roundToLong().toString()
}
