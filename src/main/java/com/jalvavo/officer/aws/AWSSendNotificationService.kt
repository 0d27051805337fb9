package com.jalvavo.officer.aws

import android.content.Context
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.applicationResources
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.isSignedOutException
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.jalvavo.officer.lambdaFunctions

class AWSSendNotificationService(private val context: Context) {
    fun sendNotification(request: SendNotificationFunctionRequest) {
        try {
            lambdaFunctions().sendNotification(request)
        } catch (e: Exception) {
            if (e is CognitoNotAuthorizedException || e is NotAuthorizedException || (e is AmazonServiceException && e.errorCode == "AccessDeniedException")) {
                // isSignedOutException is checked only after the type check above, so tokens are
                // never invalidated for errors outside those three kinds.
                if (e.isSignedOutException()) {
                    applicationResources().onTokensInvalidated(SignOutReason.Unknown)
                }
                // The event records createdByOfficerId under the userId key, the same key the
                // other services use for the acting user.
                rawEventService().saveEvent(RawEvent(type = RawEventType.AuthorizationFailure.name).also { rawEvent ->
                    rawEvent.data = hashMapOf<String, Any>().apply {
                        put("operation", "send-participant-notification")
                        put("userId", request.createdByOfficerId)
                        put("category", request.category)
                        put("caseId", request.caseId)
                    }
                }, context)
            }
            throw e
        }
    }
}
