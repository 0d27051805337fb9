/*
 * Lists the supported operating systems, each with a string value, and looks a constant up from
 * that string.
 */
package com.jalvavo.model

import java.io.Serializable

enum class OperatingSystemType(val value: String) : Serializable {
    IOS("iOS"),
    ANDROID("Android");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "ios" finds nothing and returns null.
         */
        @JvmStatic
        fun withValue(value: String): OperatingSystemType? {
            for (type in OperatingSystemType.values()) {
                if (type.value == value) return type
            }
            return null
        }
    }
}
