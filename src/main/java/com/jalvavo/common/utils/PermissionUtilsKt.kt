package com.jalvavo.common.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalvavo.common.PermissionActivity
import com.jalvavo.common.Permission
import com.jalvavo.common.R
import com.jalvavo.common.ShowNeverAskMessageMethod
import com.jalvavo.common.applicationResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder

private const val PERMISSION_TAG = "permissions"

/**
 * @param requestCode The request code passed
 * @param permissionStrings The permissions requested
 * @param extendedPermissions Extended permission objects containing [Permission.explanationBeforeAskingResId] and [Permission.required]
 * @param neverAskAgainMessage The message to display when the user denies permissions with the [Permission.required] flag
 * @param grantResults The granted result bundle from the activity onRequestPermissionsResult method
 */
fun <A : PermissionActivity> A.processPermissionResult(
    requestCode: Int,
    permissionStrings: Array<String>,
    extendedPermissions: List<Permission>,
    @StringRes neverAskAgainMessage: Int,
    grantResults: IntArray
) {
    // Throws IllegalStateException unless the receiver is a FragmentActivity, before anything is
    // logged or resolved.
    check(this is FragmentActivity)
    TrackerLog.i(PERMISSION_TAG, "onRequestPermissionResult")
    TrackerLog.d("TAG", extendedPermissions.toString())
    // resolve extended permissions from permission string
    val resolvedPermissions = ArrayList<Permission>()
    // Keeps the order of permissionStrings. Strings with no matching Permission are dropped, and a
    // duplicated string adds its Permission twice.
    permissionStrings.forEach { permission ->
        extendedPermissions.find { it.permission == permission }?.let { resolvedPermissions.add(it) }
    }
    // An empty result means the request was interrupted, so no grant or rejection callback runs.
    if (grantResults.isEmpty()) {
        TrackerLog.w(PERMISSION_TAG, "User interaction was cancelled.")
    } else {
        // Grant state is re-read from the system here. grantResults is only checked for emptiness.
        val unavailablePermissions = resolveNonAvailablePermissions(resolvedPermissions)

        when {
            // did the user accept all the permissions?
            unavailablePermissions.isEmpty() -> onPermissionsGranted(requestCode)
            // did they decline a permission and select never ask again?
            else -> {
                // After a denial, a false rationale flag is taken to mean never ask again. This
                // covers optional permissions too.
                unavailablePermissions.forEach {
                    val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, it.permission)
                    if (!shouldShow) {
                        markPermissionAsNeverAskAgain(it.permission)
                    }
                }

                // if it is required then it is rejected
                val optionalPermissions = unavailablePermissions.filter { !it.required }
                val requiredPermissions = unavailablePermissions.filter { it.required }

                when {
                    // Only optional permissions are missing. Finish the request
                    requiredPermissions.isEmpty() -> onPermissionsRejected(requiredPermissions, optionalPermissions, requestCode, true)

                    // At least one required permission can still be asked for in-app, so the
                    // request ends as a plain rejection.
                    requiredPermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it.permission) } -> {
                        // Some permissions have been denied, but not select never ask again.
                        onPermissionsRejected(requiredPermissions, optionalPermissions, requestCode, true)
                    }

                    // Still some required permissions are to go. The user has denied them with never ask again.
                    else -> {
                        TrackerLog.i(PERMISSION_TAG, "Displaying snackbar, since user selected Never Ask Again")
                        // Reached only when every missing required permission reports no
                        // rationale, so the app can no longer prompt for them.
                        handleNeverAskAgain(this, neverAskAgainMessage, requiredPermissions, optionalPermissions, requestCode)
                    }
                }
            }
        }
    }
}

/**
 * Display a snackbar message or an alert dialog with an option to launch the app's settings
 * @param activity The activity context calling the function
 * @param neverAskAgainMessage Display a message to notify the user
 */
fun <A : PermissionActivity> handleNeverAskAgain(
    activity: A,
    @StringRes neverAskAgainMessage: Int,
    nonAvailableRequiredPermissions: List<Permission>,
    nonAvailableOptionalPermissions: List<Permission>,
    requestCode: Int
) {

    // Have we already shown the snackbar message? Don't annoy the user by spamming him
    if (activity.isNeverAskPermissionMessageShown()) return

    // Throws ClassCastException if the PermissionActivity is not an Activity.
    val hostActivity = activity as Activity

    // record that the message was shown so we don't display it again
    activity.neverAskPermissionMessageShown()

    // The shown flag is recorded before either branch, so the early return above applies even if
    // the user ignores the message.
    when (activity.showNeverAskMessageMethod()) {
        ShowNeverAskMessageMethod.snackbar -> {
            // The snackbar path never calls onPermissionsRejected. Only the dialog's cancel does.
            hostActivity.showSnackbar(neverAskAgainMessage, R.string.settings, { launchPermissionSettings(activity, requestCode) })
        }

        // An alert dialog
        ShowNeverAskMessageMethod.alertDialog -> {
            MaterialAlertDialogBuilder(hostActivity)
                .setTitle(R.string.permissions_required)
                .setMessage(neverAskAgainMessage)
                .setPositiveButton(R.string.settings) { _, _ ->
                    launchPermissionSettings(activity, requestCode)
                }
                .setOnCancelListener {
                    // they didn't accept our request to open the permissions settings. Dismiss the message so that we don't display it again
                    activity.neverAskPermissionMessageDismissed()
                    // Only cancel (back or outside touch) rejects, with false. The positive button
                    // goes to settings and reports nothing here.
                    activity.onPermissionsRejected(nonAvailableRequiredPermissions, nonAvailableOptionalPermissions, requestCode, false)
                }.show()
        }
    }

}

fun <A : PermissionActivity> launchPermissionSettings(activity: A, requestCode: Int) {
    val hostActivity = activity as Activity

    // they accepted the request to open the permissions settings. Don't display the snackbar again
    activity.neverAskPermissionMessageDismissed()

    val intent = Intent()
    // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's own details screen.
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.data = Uri.fromParts("package", hostActivity.packageName, null)
    // The outcome comes to onActivityResult with requestCode, not to onRequestPermissionsResult,
    // so callers must re-check grants themselves.
    hostActivity.startActivityForResult(intent, requestCode)
}

/**
 * Display a dialog with an explanation about the permission so that the user understands the request.
 * Showing this dialog may be repeated if the user denied the permission initially
 * @param permissions Any extended permissions to show the explanation for
 * @param requestId the request code to be passed in [Activity.onRequestPermissionsResult]
 * @param onAcceptedCallback Callback when the user clicks ok to accepts the permission request
 */
fun showExplanationDialog(permissions: List<Permission>, requestId: Int, activity: PermissionActivity, onAcceptedCallback: () -> Unit) {
    // combine the distinct explanations of all permissions into one message
    val messageWhyNeeded =
        permissions.mapNotNull { it.explanationBeforeAskingResId }.toSet().map { (activity as Activity).getString(it) }.joinToString("\n")

    // Shared explanation ids appear once, and permissions without one add nothing. If none have
    // one, the message is empty.
    MaterialAlertDialogBuilder(activity as Activity)
        .setTitle(R.string.permissions_required)
        .setPositiveButton(R.string.ok) { _, _ -> onAcceptedCallback() }
        .setNegativeButton(R.string.cancel) { _, _ ->
            // mark the permissions as denied
            // they cancelled the explanation of the rationale.
            val optionalPermissions = permissions.filter { !it.required }
            val requiredPermissions = permissions.filter { it.required }
            // Rejects the whole list passed in, including permissions that may already be granted.
            activity.onPermissionsRejected(requiredPermissions, optionalPermissions, requestId, false)
        }
        .setMessage(messageWhyNeeded)
        .show()
}

/**
 * If any of the [permissions] are not yet granted then either display rationale or request the permissions depending on whether the user has deined the permission before
 * @param permissions The list to request
 * @param logTag tag used when logging
 * @param showExplanation Defaulted to true this is here to prevent showing the explanation and then calling the method again.
 * @return true if permissions are still pending and we are not yet finished processing this method
 */
fun <A : PermissionActivity> A.checkAndRequestPermissions(
    permissions: List<Permission>,
    requestId: Int,
    @StringRes neverAskAgainMessage: Int,
    logTag: String,
    showExplanation: Boolean = true,
    onPermissionsAvailable: () -> Unit = {}
): Boolean {

    // must be a fragment activity, it is used to render the rationale
    check(this is FragmentActivity)
    // If nothing is missing, onPermissionsAvailable runs at once and false is returned.
    val unavailablePermissions = resolveNonAvailablePermissions(permissions)
    if (unavailablePermissions.isNotEmpty()) {
        // is there a rationale to display?
        val showRationale = unavailablePermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it.permission) }
        if (showRationale) {
            // Some permissions have been denied by the user, but not with never ask again.
            // Display some additional context by explaining why the permissions should be granted
            TrackerLog.i(logTag, "Displaying permission rationale to provide additional context.")
            // The fragment gets the full list, not just the missing permissions.
            PermissionRationaleFragment.show(this, requestId, permissions)
        } else {
            // On a first request the rationale flag is also false, so the stored mark is what
            // tells never-ask-again apart. Every missing permission must be marked.
            val isNeverAskAgain = unavailablePermissions.all { isPermissionMarkedAsNeverAskAgain(it.permission) }
            if (isNeverAskAgain) {
                TrackerLog.i(logTag, "Permissions are marked as never asked again")
                val nonAvailableOptionalPermissions = unavailablePermissions.filter { !it.required }
                val nonAvailableRequiredPermissions = unavailablePermissions.filter { it.required }
                handleNeverAskAgain(this, neverAskAgainMessage, nonAvailableRequiredPermissions, nonAvailableOptionalPermissions, requestId)
            } else {

                // this may be because we haven't started the permissions process yet, or because they have denied it and select never ask again
                if (showExplanation) {
                    // do we need to show a message explaining why the permission is required?
                    if (unavailablePermissions.any { it.explanationBeforeAskingResId != null }) {
                        // show the permission
                        showExplanationDialog(permissions, requestId, this) {
                            // The call repeats with showExplanation false so the dialog is not
                            // shown again. It re-checks grants that may have changed meanwhile.
                            checkAndRequestPermissions(permissions, requestId, neverAskAgainMessage, logTag, false, onPermissionsAvailable)
                        }
                        // Nothing is requested yet. The system request happens only if the user
                        // accepts the dialog.
                        return true
                    }
                }
                TrackerLog.i(logTag, "Requesting permission")
                // Only missing permissions are requested. The outcome goes to
                // processPermissionResult via onRequestPermissionsResult.
                requestPermissions(unavailablePermissions, requestId, this)
            }
        }
        // true means the outcome arrives later through callbacks. onPermissionsAvailable is not
        // called on this path.
        return true
    }
    onPermissionsAvailable()
    return false
}

/**
 * The difference between [resolveNonAvailablePermissions] and [resolveGrantedPermissions] is that if a permission does not require launching a permission challenge
 * e.g. ACCESS_WIFI_STATE is granted since it is part of AndroidManifest.INSTALL then it will not be included in the resolve granted permissions.
 * So when determining whether you can proceed using granted permissions then use this function
 */
fun resolveNonAvailablePermissions(permissions: List<Permission>): List<Permission> {
    return permissions.filter {
        // Uses the application context, so the result does not depend on which activity asks.
        ContextCompat.checkSelfPermission(applicationResources().context, it.permission) != android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Request the given permissions from the system
 */
internal fun requestPermissions(permissions: List<Permission>, requestCode: Int, activity: Activity) {
    val arrayPermissions = permissions.map { it.permission }.toTypedArray()
    ActivityCompat.requestPermissions(activity, arrayPermissions, requestCode)
}

/**
 * Get a list of permissions (as defined in the manifest) that have been granted
 * @return List of [Manifest.permission] constants
 */
fun resolveGrantedPermissions(permissions: Array<String>, grantResults: IntArray): List<String> {
    // Output keeps input order. A permission with no matching grant result (shorter array) counts
    // as not granted.
    val posFalseGrantResults = mutableListOf<String>()
    permissions.forEachIndexed { index, permission ->
        if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) {
            posFalseGrantResults.add(permission)
        }
    }
    return posFalseGrantResults
}
