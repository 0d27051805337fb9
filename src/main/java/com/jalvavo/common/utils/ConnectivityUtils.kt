/*
 * Reports the active network's transport type, and treats a network as connected only when that
 * type is known.
 */
package com.jalvavo.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

object ConnectivityUtils {

    fun isConnected(context: Context): Boolean {
        return resolveConnectionType(context) != null
    }

    /**
     * Returns "WiFi" or "Cellular". It returns null with no manager, no capabilities or any other
     * transport. WiFi is checked first, so a network having both reports "WiFi".
     */
    fun resolveConnectionType(context: Context): String? {
        return connectivityManager(context)?.run {
            val activeCapabilities = getNetworkCapabilities(activeNetwork) ?: return null

            when {
                activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                else -> null
            }
        }
    }

    fun connectivityManager(context: Context): ConnectivityManager? {
        return ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    }
}
