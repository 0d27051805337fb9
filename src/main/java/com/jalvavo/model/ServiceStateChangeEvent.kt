/*
 * Marks an Event that reports a device service and its state, which may be null.
 */
package com.jalvavo.model

interface ServiceStateChangeEvent : Event {
    val serviceName: DeviceService
    val serviceState: String?
}
