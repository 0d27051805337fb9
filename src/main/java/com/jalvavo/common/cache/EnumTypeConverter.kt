/*
 * Converts enums to their names and back, passing null through unchanged.
 */
package com.jalvavo.common.cache

open class EnumTypeConverter<T : Enum<T>>(val valueOf: (String) -> T) {
    fun fromString(value: String?): T? = if (value == null) null else valueOf(value)

    fun enumToString(value: T?): String? = value?.name
}
