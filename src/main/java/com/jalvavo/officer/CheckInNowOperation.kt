/*
 * Asks the backend to send a check-in-now notification to the offender on the parole held by the
 * view model. It does nothing when no officer settings are stored. Otherwise it confirms an
 * officer manager can be obtained before building the request from the parole, the offender and
 * the stored officer id.
 */
package com.jalvavo.officer

import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.officer.aws.AWSSendNotificationService
import com.jalvavo.officer.aws.MessageType
import com.jalvavo.officer.aws.SendNotificationFunctionRequest
import kotlinx.coroutines.CoroutineScope

class CheckInNowOperation : ViewModelOperationRunner<Unit, ParoleViewModel> {
    override fun logTag(): String = "ParoleActivity"

    override fun name(): String = "checkInNow"

    override suspend fun run(context: android.content.Context, scope: CoroutineScope, model: ParoleViewModel) {
        val officerSettings = OfficerManagerUtils.getOfficerSettings(context)
        if (officerSettings != null) {
            // Only called to force authentication; the manager itself is discarded, and failure
            // aborts the operation with an exception.
            applicationResources().officerManager(context)
                    ?: throw Exception("Not authenticated to load officer manager")
            // The offender's id is what fills the alias position of the request.
            val offenderIdAlias = model.parole.offender.id
            val paroleId = model.parole.id
            val officerId = officerSettings.officerId
            AWSSendNotificationService(context).sendNotification(
                    SendNotificationFunctionRequest(offenderIdAlias, paroleId, officerId, MessageType.CHECK_IN_NOW.category))
        }
    }
}
