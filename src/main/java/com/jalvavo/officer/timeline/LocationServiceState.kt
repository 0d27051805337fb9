/*
 * Maps each location service state, covering both iOS authorization states and Android provider
 * combinations, to a title string, an icon and a flag that marks iOS states. The from function
 * looks up a state by its exact constant name. The isIosState function builds on it, so unknown or
 * null names count as non-iOS.
 */
package com.jalvavo.officer.timeline

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalvavo.officer.R

/**
 * The icon defaults to the my-location drawable and iOS defaults to true. Every constant here
 * passes its own icon, and only the four Android constants set iOS to false.
 */
enum class LocationServiceState(@StringRes val titleId: Int, @DrawableRes val iconResId: Int = R.drawable.ic_my_location_black_24dp, val iOS: Boolean = true) {
    notDetermined(R.string.location_service_state_ios_notDetermined, R.drawable.ic_not_listed_location_24dp),
    restricted(R.string.location_service_state_ios_restricted, R.drawable.ic_gps_off_black_24dp),
    denied(R.string.location_service_state_ios_denied, R.drawable.ic_gps_off_black_24dp),
    authorizedAlways(R.string.location_service_state_ios_authorizedAlways, R.drawable.ic_gps_fixed_black_24dp),
    authorizedWhenInUse(R.string.location_service_state_ios_authorizedWhenInUse, R.drawable.ic_gps_fixed_black_24dp),

    // Android flags
    TurnedOff(R.string.location_service_state_android_turned_off, R.drawable.ic_gps_off_black_24dp, false),
    GpsOnly(R.string.location_service_state_android_gpsOnly, R.drawable.ic_gps_fixed_black_24dp, false),
    NetworkOnly(R.string.location_service_state_android_networkOnly, R.drawable.ic_gps_not_fixed_black_24dp, false),
    AllEnabled(R.string.location_service_state_android_allEnabled, R.drawable.ic_gps_fixed_black_24dp, false);

    companion object {
        /**
         * Matching is case-sensitive against constant names, so "denied" resolves but "Denied"
         * returns null.
         */
        fun from(state: String): LocationServiceState? {
            for (value in values()) {
                if (value.name == state) {
                    return value
                }
            }
            return null
        }

        fun isIosState(state: String?): Boolean {
            if (state != null) {
                return from(state)?.iOS ?: false
            }
            return false
        }
    }
}
