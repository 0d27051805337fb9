/*
 * Context helpers for showing toasts from any thread, checking a permission, and building view
 * intents for a URL or map navigation.
 */
package com.jalvavo.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.work.ListenableWorker
import com.jalvavo.common.applicationResources
import me.drakeet.support.toast.ToastCompat

/**
 * Builds and shows the toast directly on the main thread, and otherwise posts the same steps
 * through mainHandler. atCenter centers it with zero offsets.
 */
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT, atCenter: Boolean = false) {
    if (isOnMainThread()) {
        val toast = ToastCompat.makeText(this@showToast, text, duration)
        if (atCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    } else {
        applicationResources().mainHandler.post {
            val toast = ToastCompat.makeText(this@showToast, text, duration)
            if (atCenter) {
                toast.setGravity(Gravity.CENTER, 0, 0)
            }
            toast.show()
        }
    }
}

/**
 * Uses the worker's application context. Any exception while showing the toast is swallowed.
 */
fun ListenableWorker.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    try {
        applicationContext.showToast(text, duration)
    } catch (ignore: Exception) {
    }
}

fun <C : Context> C.isPermissionGranted(permission: String): Boolean = ActivityCompat.checkSelfPermission(
    this,
    permission
) == PackageManager.PERMISSION_GRANTED

/**
 * Returns null if parsing throws. Otherwise it returns an ACTION_VIEW intent carrying the parsed
 * URI.
 */
fun createOpenUrlIntent(url: URLString): Intent? {
    val uri = try {
        Uri.parse(url)
    } catch (throwable: Throwable) {
        null
    }

    return uri?.let {
        Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
    }
}

/**
 * Example: lat 40.5 and lng -3.25 give "google.navigation:q=40.5,-3.25". setPackage limits the
 * intent to that one app.
 */
fun createMapIntent(lat: Double, lng: Double): Intent {
    val gmmIntentUri: Uri = Uri.parse("google.navigation:q=$lat,$lng")
    return Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        setPackage("com.google.android.apps.maps")
    }
}
