/*
 * Sends a locate-now request for the parole shown in the view model, tagged with the officer id
 * from stored officer settings. When no settings are saved, run does nothing; otherwise it first
 * requires an officer manager to exist, throwing when none does, before sending the request.
 */
package com.jalvavo.officer

import android.content.Context

import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.officer.aws.AWSRequestLocateNowService
import com.jalvavo.officer.aws.RequestLocateNowRequest

import kotlinx.coroutines.CoroutineScope

class LocateNowOperation : ViewModelOperationRunner<Unit, ParoleViewModel> {
    override suspend fun run(context: Context, scope: CoroutineScope, model: ParoleViewModel) {
        val officerSettings = OfficerManagerUtils.getOfficerSettings(context)

        if (officerSettings != null) {
            (applicationResources().officerManager(context))
                ?: throw Exception("Not authenticated to load officer manager")
            AWSRequestLocateNowService(context).locateNow(
                RequestLocateNowRequest(model.parole.id, officerSettings.officerId)
            )
        }
    }

    override fun logTag() = "ParoleActivity"
    override fun name() = "locateNow"

}
