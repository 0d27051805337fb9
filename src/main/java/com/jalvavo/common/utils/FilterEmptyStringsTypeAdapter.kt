/*
 * Serializes strings for Gson, returning no element for null or empty values and a JSON primitive
 * for everything else.
 */
package com.jalvavo.common.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class FilterEmptyStringsTypeAdapter : JsonSerializer<String> {
    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return src.let {
            // Whitespace-only strings count as non-empty and are kept.
            if (it.isNullOrEmpty()) {
                null
            } else {
                JsonPrimitive(it)
            }
        }
    }
}
