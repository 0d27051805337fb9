/*
 * Device models that carry a scheduler limit, 25 unless given.
 */
package com.jalvavo.common

enum class DeviceWithCustomSchedulerLimit(val modelName: String, val limit: Int = 25) {
    Nokia2V("Nokia 2 V")
}
