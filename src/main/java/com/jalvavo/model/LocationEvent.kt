package com.jalvavo.model

/**
 * An Event whose location is never null, though its coordinates may be.
 */
interface LocationEvent : Event {

    val location : Location

}
