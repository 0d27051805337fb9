/*
 * A location event that also holds its parent event's id.
 */
package com.jalvavo.model

interface LocateNowEvent: LocationEvent {
    val parentEventId: String
}
