/*
 * A location paired with mutable arrival and departure times.
 */
package com.jalvavo.model

import java.util.Date

interface Destination {
    var location: Location
    var arrival: Date
    var departure: Date
}
