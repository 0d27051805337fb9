/*
 * Callback that receives the event of a tapped row in the timeline list.
 */
package com.jalvavo.officer.timeline

import com.jalvavo.model.Event

internal interface EventClickListener {
    fun onEventClicked(event: Event)
}
