/*
 * Holds an optional resize edit; fitIn replaces it and returns this same object for chaining.
 */
package com.jalvavo.common.utils

import kotlin.math.floor
import kotlin.math.roundToInt

data class SharpRequestEdits(
    internal var resize: SharpRequestEditsResize? = null
) {

    fun fitIn(width: Int, height: Int, scaleUpFactor: Double = 1.0): SharpRequestEdits {
        // Scaled sizes are floored, so width 101 at factor 1.5 becomes 151.
        resize = SharpRequestEditsResize(
            floor(width.toDouble() * scaleUpFactor).roundToInt(),
            floor(height.toDouble() * scaleUpFactor).roundToInt(),
            "cover"
        )
        return this
    }
}
