/*
 * Provides two lazily built Gson instances and extensions that serialize and parse through the one
 * that writes empty strings as null.
 */
package com.jalvavo.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val mapper : Gson by lazy {
    GsonBuilder()
        .registerTypeHierarchyAdapter(String::class.java, FilterEmptyStringsTypeAdapter())
        .setExclusionStrategies(AnnotationExclusionStrategy())
        .setExclusionStrategies(TransientExclusionStrategy)
        .create()
}

val gson : Gson by lazy {
    GsonBuilder()
        .setExclusionStrategies(TransientExclusionStrategy)
        .create()
}

fun objectMapper() = mapper


fun Any?.toJson() : String? {
    // A null receiver returns null without calling Gson.
    return this?.let { mapper.toJson(this) }
}

inline fun <reified T> String?.fromJson() : T? {
    // Whitespace-only input also yields null.
    return if(isNullOrBlank()) {
        null
    } else {
        objectMapper().fromJson(this, T::class.java)
    }
}
