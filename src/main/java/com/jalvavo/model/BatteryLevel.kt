/*
 * Battery levels; of() parses a string by exact, case-sensitive name and returns null otherwise.
 */
package com.jalvavo.model

enum class BatteryLevel {
    low,
    normal;
    companion object {
        fun of(value: String): BatteryLevel? {
            for (item in values()) {
                if (item.name == value) {
                    return item
                }
            }

            return null
        }
    }
}
