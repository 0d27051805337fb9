/*
 * Sends a locate-now request to a Lambda function and ignores its reply. If the call throws, the
 * exception is always rethrown. For authorization errors it first may invalidate tokens and saves
 * an AuthorizationFailure raw event tagged with the author and the case.
 */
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

class AWSRequestLocateNowService(private val context: Context) {
    fun locateNow(request: RequestLocateNowRequest) {
        try {
            lambdaFunctions().requestLocateNow(request)
        } catch (e: Exception) {
            // Three kinds of failure count as authorization failures: either
            // NotAuthorizedException type, or a service exception whose errorCode is exactly
            // "AccessDeniedException". Any other error, such as a network failure, goes straight
            // to the rethrow.
            if (e is CognitoNotAuthorizedException || e is NotAuthorizedException || (e is AmazonServiceException && e.errorCode == "AccessDeniedException")) {
                if (e.isSignedOutException()) {
                    applicationResources().onTokensInvalidated(SignOutReason.Unknown)
                }
                rawEventService().saveEvent(RawEvent(type = RawEventType.AuthorizationFailure.name).also { rawEvent ->
                    rawEvent.data = hashMapOf<String, Any>().apply {
                        put("operation", "request-locate-now")
                        put("userId", request.authorId)
                        put("caseId", request.caseId)
                    }
                }, context)
            }
            throw e
        }
    }
}
