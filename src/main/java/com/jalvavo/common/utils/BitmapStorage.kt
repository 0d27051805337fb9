/*
 * Decodes a drawable resource into a Bitmap on first request and returns the cached Bitmap for
 * that resource id afterwards. Entries live in a WeakHashMap.
 */
package com.jalvavo.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.WeakHashMap

object BitmapStorage {
    @SuppressLint("UseSparseArrays")
    private val map: WeakHashMap<Int, Bitmap> = WeakHashMap()

    fun get(resource: Int, context: Context): Bitmap {
        return map.getOrPut(resource) { BitmapFactory.decodeResource(context.resources, resource) }
    }
}
