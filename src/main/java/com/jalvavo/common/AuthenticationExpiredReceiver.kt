/*
 * Turns the authentication-expired broadcast into a notification. It maps the "reas" extra to a
 * SignOutReason, defaulting to Unknown, reads an optional "msg" extra, and passes both to the
 * shared ApplicationResources.
 */
package com.jalvavo.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.common.utils.TrackerLog

internal class AuthenticationExpiredReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val signOutReason = intent?.getStringExtra("reas")?.let { reason ->
            try {
                // A missing extra, or one that names no enum constant, yields Unknown.
                SignOutReason.valueOf(reason)
            } catch (e: Exception) {
                null
            }
        } ?: SignOutReason.Unknown

        val message = intent?.getStringExtra("msg")

        TrackerLog.i("ApplicationResources", "Got a broadcast about authentication expired in BaseApplication. Reason: $signOutReason, going to show a notification")

        applicationResources().showAuthenticationExpiredNotification(signOutReason, message)

    }
}
