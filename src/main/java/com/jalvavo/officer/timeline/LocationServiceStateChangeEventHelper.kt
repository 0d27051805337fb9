/*
 * Picks the location service state shown for a state change event and exposes its title and icon.
 * A known iOS state name in the event takes priority. Otherwise the state is derived from how many
 * providers the event lists and whether GPS is among them.
 */
package com.jalvavo.officer.timeline

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalvavo.model.LocationServiceStateChange

object LocationServiceStateChangeEventHelper {
    fun resolveLocationServiceState(event: LocationServiceStateChange): LocationServiceState {
        if (LocationServiceState.isIosState(event.serviceState)) {
            return LocationServiceState.from(event.serviceState!!)!!
        }
        val (providers) = event
        val providersSize = providers.size
        // For example, an empty list gives TurnedOff, ["GPS"] gives GpsOnly, ["GPS", "NETWORK"]
        // gives AllEnabled, and any non-empty list without "GPS" gives NetworkOnly.
        return if (providersSize == 0) LocationServiceState.TurnedOff else if (providers.contains("GPS")) {
            if (providersSize == 1) LocationServiceState.GpsOnly else LocationServiceState.AllEnabled
        } else {
            LocationServiceState.NetworkOnly
        }
    }

    @StringRes
    fun title(event: LocationServiceStateChange): Int {
        return resolveLocationServiceState(event).titleId
    }

    @DrawableRes
    fun icon(event: LocationServiceStateChange): Int {
        return resolveLocationServiceState(event).iconResId
    }
}
