package com.jalvavo.officer.aws

import android.content.Context
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.applicationResources
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.isSignedOutException
import com.jalvavo.model.Parole
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.jalvavo.model.dynamo.EntityAdapter
import com.jalvavo.officer.OfficerManagerUtils
import com.jalvavo.officer.lambdaFunctions

class AWSSearchCasesService(
    private val context: Context
) {
    fun loadCasesAvailableForChat(): List<Parole> {
        // A missing settings object and a null officerId both take this early return, so callers
        // get an empty list, not an error.
        val officerId = OfficerManagerUtils.getOfficerSettings(context)?.officerId ?: return listOf<Parole>().also {
            TrackerLog.d(TAG, "There is no cached officer id, returning empty list")
        }

        try {
            val loadCasesToSubscribeForChatResponse : CaseList = lambdaFunctions().loadCasesForChat(LoadCasesToSubscribeForChatRequest(officerId))
            return loadCasesToSubscribeForChatResponse.map {
                EntityAdapter.parole(it)
            }
        } catch (e: Exception) {
            if (e is CognitoNotAuthorizedException || e is NotAuthorizedException || (e is AmazonServiceException && e.errorCode == "AccessDeniedException")) {
                if (e.isSignedOutException()) {
                    applicationResources().onTokensInvalidated(SignOutReason.Unknown)
                }
                rawEventService().saveEvent(RawEvent(type = RawEventType.AuthorizationFailure.name).also { rawEvent ->
                    rawEvent.data = hashMapOf<String, Any>().apply {
                        put("operation", "request-cases-to-chat")
                    }
                }, context)
            }
            // The exception is rethrown after logging, so callers still see the original exception
            // even when it was an authorization failure.
            throw e
        }
    }

    companion object {
        private const val TAG: String = "AWSSearchCasesService"
    }
}
