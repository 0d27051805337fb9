/*
 * Converts density-independent pixels to screen pixels using the context's display metrics.
 */
package com.jalvavo.common.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object UiUtils {
    fun convertDipToPixels(dips: Float, context: Context): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dips,
            context.resources.displayMetrics
        )

    /**
     * Rounds to nearest, so 1.5 dp at density 3 gives 4.5, which becomes 5.
     */
    fun convertDipToPixelsInt(dips: Float, context: Context): Int =
        convertDipToPixels(dips, context).roundToInt()
}
