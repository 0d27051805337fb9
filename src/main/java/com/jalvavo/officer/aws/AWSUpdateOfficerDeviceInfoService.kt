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

class AWSUpdateOfficerDeviceInfoService(private val context: Context) {
    fun updateDeviceInfo(request: UpdateOfficerDeviceInfoRequest) {
        try {
            lambdaFunctions().updateOfficerDeviceTokenFunction(request)
        } catch (e: Exception) {
            if (e is CognitoNotAuthorizedException || e is NotAuthorizedException || (e is AmazonServiceException && e.errorCode == "AccessDeniedException")) {
                if (e.isSignedOutException()) {
                    applicationResources().onTokensInvalidated(SignOutReason.Unknown)
                }
                rawEventService().saveEvent(RawEvent(type = RawEventType.AuthorizationFailure.name).also { rawEvent ->
                    rawEvent.data = hashMapOf<String, Any>().apply {
                        // The operation is recorded as "update-token", and the request's officerId
                        // is stored as userId, matching the userId key used in the other services'
                        // events.
                        put("operation", "update-token")
                        put("userId", request.officerId)
                    }
                }, context)
            }
            throw e
        }
    }
}
