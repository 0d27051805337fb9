/*
 * Lists device services; of() returns the constant whose name matches the string exactly and
 * case-sensitively, or null when none does.
 */
package com.jalvavo.model

enum class DeviceService {
    LocationService,
    Boot,
    Battery,
    Notifications,
    NotificationsSound;

    companion object {
        fun of(value: String): DeviceService? {
            values().forEach {
                if (it.name == value)
                    return it
            }
            return null
        }
    }
}
