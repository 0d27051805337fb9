/*
 * Builds RawEvents from a RawEventType name and lets callers fill the event data through a
 * map-building lambda.
 */
package com.jalvavo.model

import java.util.HashMap

fun createRawEvent(type: RawEventType, dataEnhancer: MutableMap<String, Any>.() -> Unit = {}): RawEvent =
    RawEvent(type = type.name).also { event ->
        HashMap<String, Any>().let { data ->
            dataEnhancer(data)

            // An empty map is never attached, so data stays null when the lambda adds nothing.
            if (data.isNotEmpty()) {
                event.data = data
            }
        }
    }

fun enhanceRawEventData(event: RawEvent, dataEnhancer: MutableMap<String, Any>.() -> Unit) {
    HashMap<String, Any>().let { data ->
        dataEnhancer(data)

        // Replaces any existing data rather than merging with it. An empty result leaves the prior
        // data untouched.
        if (data.isNotEmpty()) {
            event.data = data
        }
    }
}
