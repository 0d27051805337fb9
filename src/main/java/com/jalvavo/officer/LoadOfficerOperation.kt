/*
 * Resolves the signed-in officer's id, loads that officer through the officer manager, and saves
 * the result locally. run first uses the id of a locally saved officer and fetches Cognito user
 * details only when none is stored, then passes the loaded officer to onSuccess with the dashboard
 * view model. An officer whose agency id is blank triggers token invalidation instead of being
 * saved.
 */
package com.jalvavo.officer

import android.content.Context

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.aws.AWSCognitoConfig
import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.Officer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadOfficerOperation : ViewModelOperationRunner<Officer, OfficerDashboardViewModel> {
    override fun logTag() = "LoadOfficer"
    override fun name() = "LoadOfficer"

    /**
     * Returns the stored officer's id when one exists, otherwise suspends until the details
     * callback resumes with the custom id. If the config, pool or current user is missing, the
     * safe-call chain yields null and the coroutine resumes with null, which ends in the generic
     * exception, as does a null custom id.
     */
    private suspend fun loadOfficerIdFromAwsIfRequired(context: Context) : String =
        OfficerManagerUtils.loadOfficer(context)?.id ?:
        suspendCancellableCoroutine<String?> { continuation ->
            AWSCognitoConfig.instance?.pool?.currentUser?.getDetailsInBackground(
                object : GetDetailsHandler {
                    override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {
                        TrackerLog.d(
                            logTag(),
                            "Get details success ${cognitoUserDetails?.attributes?.attributes}"
                        )

                        AWSCognitoConfig.instance?.userDetails = cognitoUserDetails

                        continuation.resume(AWSCognitoConfig.instance?.userCustomId)
                    }

                    override fun onFailure(e: Exception) {
                        TrackerLog.e(logTag(), "Couldn't fetch details, $e", e)
                        continuation.resumeWithException(e)
                    }
                }) ?: continuation.resume(null)
        } ?: throw Exception("Failed to load officer (unknown reason)")

    override suspend fun run(
        context: Context,
        scope: CoroutineScope,
        model: OfficerDashboardViewModel
    ): Officer {

        val officerId = loadOfficerIdFromAwsIfRequired(context)

        val officerManager = (applicationResources()).officerManager(context)
            ?: throw Exception("Not authenticated to load officer manager")
        return officerManager.loadOfficer(officerId, context) ?: throw Exception("Officer not found")
    }

    override fun onSuccess(res: Officer, model: OfficerDashboardViewModel) {
        val app = model.getApplication<OfficerApplication>()

        if (res.agency.id.isBlank()) {
            applicationResources().onTokensInvalidated(
                SignOutReason.NotSupportedUserType,
                app.getString(R.string.user_type_not_supported)
            )
            return
        }

        // Checked before saving, because after saveOfficer the stored officer is present, so this
        // is the only point where a first login can be told apart; only then are chat connected
        // and paroles loaded.
        val isFirstLogin = OfficerManagerUtils.loadOfficer(app) == null

        OfficerManagerUtils.saveOfficer(res, app)

        if (isFirstLogin) {
            applicationResources().connectToChat(app)
            model.loadParoles(true)
        }
    }
}
