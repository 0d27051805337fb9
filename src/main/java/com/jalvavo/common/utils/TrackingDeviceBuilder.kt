/*
 * Describes the running phone and app for tracking. build gathers the Bluetooth device name,
 * carrier name, Android release and the app's version code and name into a TrackingPhone. A
 * top-level helper keeps the version code in a process-wide var after its first lookup.
 */
package com.jalvavo.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.jalvavo.model.OperatingSystem
import com.jalvavo.model.OperatingSystemType
import com.jalvavo.model.TrackingPhone

private const val TAG = "TrackingDevBuilder"

/**
 * On API 28 and later the long version code is read; older releases fall back to the deprecated
 * int code.
 */
@Suppress("DEPRECATION")
fun PackageInfo.version(): Long =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()

var appVersion: Long? = null
/**
 * Looks up only while the cached value is null; if the lookup throws, the value stays null.
 */
fun appVersion(context: Context): Long {
    if (appVersion == null) {
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).version()
    }
    return appVersion!!
}

class TrackingDeviceBuilder(private val context: Context) {

    fun build(): TrackingPhone {
        // A lookup failure is logged and gives null version fields instead of failing the whole
        // build.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to get package info", e)
            null
        }
        return TrackingPhone(
            name = detectDeviceName(),
            carrier = detectCarrierName(),
            operatingSystem = OperatingSystem(
                type = OperatingSystemType.ANDROID,
                version = detectSystemVersion()
            ),
            appVersionCode = packageInfo?.version()?.toString(),
            appVersionName = packageInfo?.versionName
        )
    }

    private fun detectSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    private fun detectDeviceName(): String {
        // Falls back to an empty string when the setting is absent.
        return Settings.Secure.getString(context.contentResolver, "bluetooth_name") ?: ""
    }

    private fun detectCarrierName(): String {
        val telephonyManager: TelephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)!!
        return telephonyManager.networkOperatorName
    }

}
