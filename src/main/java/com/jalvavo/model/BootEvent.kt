/*
 * Boot lifecycle events parsed from strings by exact name; of() returns null for anything
 * unmatched.
 */
package com.jalvavo.model

enum class BootEvent{
    booted,
    shutdown;
    companion object {
        fun of(value: String): BootEvent? {
            for (item in values()) {
                if (item.name == value) {
                    return item
                }
            }

            return null
        }
    }

}
