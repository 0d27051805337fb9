/*
 * Holds a list of destinations that can be replaced wholesale.
 */
package com.jalvavo.model

interface Itinerary {
    var destinations: List<Destination>
}
