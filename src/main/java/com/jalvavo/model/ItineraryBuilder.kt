/*
 * Produces an Itinerary through its single build method.
 */
package com.jalvavo.model

interface ItineraryBuilder {
    fun build(): Itinerary
}
