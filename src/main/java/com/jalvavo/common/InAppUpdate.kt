/*
 * Checks Google Play for an app update as soon as it is built and, when one is available and the
 * immediate type is allowed, starts the full-screen immediate update flow on the given activity.
 * The update info lookup is asynchronous, so the decision is made in a success listener. onResume
 * relaunches a flow that is still in progress, and onActivityResult repeats the check after a
 * cancel or failure. The owning activity has to forward its onResume, onDestroy and
 * onActivityResult calls. The class also registers itself for install-state updates, which it only
 * logs.
 */
package com.jalvavo.common

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.jalvavo.common.utils.TrackerLog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(activity: Activity) : InstallStateUpdatedListener {

    /**
     * Tags the update flow so onActivityResult can tell its result apart from other requests the
     * activity receives.
     */
    private val MY_REQUEST_CODE = 4549
    private var parentActivity: Activity = activity
    /**
     * Starts as IMMEDIATE, and every startUpdate call passes either this value or IMMEDIATE, so it
     * stays IMMEDIATE; onResume checks it before resuming a flow.
     */
    private var currentType = AppUpdateType.IMMEDIATE
    private var appUpdateManager: AppUpdateManager

    init {
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        checkForUpdate()
        // Registered so onStateUpdate receives install progress; onDestroy has to unregister it.
        appUpdateManager.registerListener(this)
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        TrackerLog.d(TAG, "Starting UpdateFlowForResult")
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, parentActivity, MY_REQUEST_CODE)
        currentType = updateType
    }

    private fun checkForUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            val updateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            if (updateAvailable) {
                // The priority is only logged and does not affect whether the update starts.
                val priority = appUpdateInfo.updatePriority()
                TrackerLog.d(TAG, "update priority is: $priority")
                val isImmediateUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                if (isImmediateUpdateAllowed) {
                    TrackerLog.d(TAG, "Immediate update was allowed.")
                    startUpdate(appUpdateInfo, currentType)
                } else {
                    TrackerLog.e(TAG, "Immediate update was not allowed")
                }
            } else {
                TrackerLog.d(TAG, "Update not available")
            }
        }
    }

    fun onResume() {
        appUpdateManager
                .appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (currentType == AppUpdateType.IMMEDIATE && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        TrackerLog.d(TAG, "Update in progress. Resuming update")
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MY_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    TrackerLog.d(TAG, "Successfully updated app")
                }
                Activity.RESULT_CANCELED -> {
                    TrackerLog.e(TAG, "Update flow canceled")
                    // A cancel is not accepted: the user is told the update is required, and the
                    // check runs again, which relaunches the flow while an update is still
                    // available and allowed.
                    Toast.makeText(parentActivity, "You Must Update the app to continue using it.", Toast.LENGTH_LONG).show()
                    //at this point you can repeat your update action
                    checkForUpdate()
                }
                else -> {
                    // Any other result code, such as a failed update, likewise warns the user and
                    // repeats the check.
                    TrackerLog.e(TAG, "Update flow failed! Result code: $resultCode")
                    Toast.makeText(parentActivity, "Update Failed. Please try again.", Toast.LENGTH_LONG).show()
                    //at this point you can repeat your update action
                    checkForUpdate()
                }
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                TrackerLog.d(TAG, "app update downloading")
            }
            InstallStatus.INSTALLING -> {
                TrackerLog.d(TAG, "app update installing")
            }
            InstallStatus.DOWNLOADED -> {
                TrackerLog.d(TAG, "app update downloaded")
            }
            InstallStatus.FAILED -> {
                TrackerLog.e(TAG, "app update failed. InstallState error code: ${state.installErrorCode()}")
            }
            InstallStatus.INSTALLED -> {
                TrackerLog.d(TAG, "app update installed")
            }
            InstallStatus.CANCELED -> {
                TrackerLog.d(TAG, "app update canceled")
            }
            else -> {
                TrackerLog.d(TAG, "installStatus: ${state.installStatus()}")
            }
        }
    }

    companion object {
        const val TAG = "InAppUpdate"
    }

}
