/*
 * Builds the device info record and tries to attach the Firebase Cloud Messaging token, waiting at
 * most ten seconds. The token task's success, failure and cancel callbacks each resume the
 * coroutine with a DevicesInfoDO, but only the success callback assigns the token.
 */
@file:JvmName("DeviceFunctionsKt")

package com.jalvavo.common.utils

import android.content.Context

import com.jalvavo.model.dynamo.DevicesInfoDO
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * falls back to the device info without a firebase token in case of timeout
 * */
suspend fun Context.resolveDeviceInfo(): DevicesInfoDO {
    val trackerDeviceInfo = TrackingDeviceBuilder(this).build()
    val messaging = FirebaseMessaging.getInstance()

    // The timeout is in milliseconds; when it expires, withTimeoutOrNull cancels the suspended
    // wait and yields null, which the elvis turns into the info without a token.
    return withTimeoutOrNull(10000L) {
        suspendCancellableCoroutine { continuation ->
            messaging.token
                .addOnSuccessListener {
                    trackerDeviceInfo.apply {
                        // The token is written into the same trackerDeviceInfo object that the
                        // fallback paths wrap.
                        token = it
                    }
                    continuation.resume(DevicesInfoDO(trackerDeviceInfo))
                }
                .addOnFailureListener {
                    TrackerLog.e("resolveDeviceInfo", "Task to resolve firebase token failed", it)
                    continuation.resume(DevicesInfoDO(trackerDeviceInfo))
                }
                .addOnCanceledListener {
                    TrackerLog.w("resolveDeviceInfo", "Task to resolve firebase token was canceled")
                    continuation.resume(DevicesInfoDO(trackerDeviceInfo))
                }
        }
    } ?: DevicesInfoDO(trackerDeviceInfo)
}
