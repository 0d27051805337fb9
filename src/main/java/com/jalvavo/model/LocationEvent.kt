package com.jalvavo.model

/**
 * An Event that may carry a location; its coordinates may be missing too.
 */
interface LocationEvent : Event {

    val location : Location?

}
