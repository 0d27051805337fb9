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
import com.jalvavo.model.Officer
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.jalvavo.model.dynamo.EntityAdapter
import com.jalvavo.officer.lambdaFunctions

class AWSUserService(private val context: Context) {
    fun load(userId: String): Officer? {
        val request = LoadUsersByIdsFunctionRequest(listOf(userId))
        val response = try {
            lambdaFunctions().loadUsers(request)
        } catch (e: Exception) {
            if (e is CognitoNotAuthorizedException || e is NotAuthorizedException || (e is AmazonServiceException && e.errorCode == "AccessDeniedException")) {
                if (e.isSignedOutException()) {
                    applicationResources().onTokensInvalidated(SignOutReason.Unknown)
                }
                rawEventService().saveEvent(RawEvent(type = RawEventType.AuthorizationFailure.name).also { rawEvent ->
                    rawEvent.data = hashMapOf<String, Any>().apply {
                        put("operation", "load-user")
                    }
                }, context)
            }
            throw e
        }
        TrackerLog.d(tag, response.toString())
        // Only the first entry is used, since exactly one id was requested; an empty response
        // returns null instead of throwing.
        return response.firstOrNull()?.let { EntityAdapter.officer(it) }
    }
    /**
     * Although declared after load, this property is initialized at construction, so it is set
     * before load can run.
     */
    private val tag: String = "AWSUserService"
}
