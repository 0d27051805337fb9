/*
 * Holds one process-wide Cognito user pool and the signed-in user's details. initCognito must run
 * before pool returns anything but null, and signOut ends the pool's current user session and
 * drops the cached details.
 */
package com.jalvavo.common.aws

import android.content.Context

import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.jalvavo.common.utils.TrackerLog

class AWSCognitoConfig {
    // Reads always return the pool created in initCognito
    var pool: CognitoUserPool? = null
        get() = userPool

    private var userPool: CognitoUserPool? = null
    var userDetails: CognitoUserDetails? = null
    /**
     * Derived from the cached userDetails' "custom:id" attribute; it is null while no details are
     * set, for example after signOut.
     */
    var userCustomId: String? = null
        get() {
            val id = userDetails?.run {
                attributes.attributes.get("custom:id")
            }
            return id
        }

    fun signOut() {
        pool?.currentUser?.signOut()
        userDetails = null
    }

    companion object {
        private const val TAG = "AWSConfig"
        @JvmStatic
        var instance: AWSCognitoConfig? = null

        @JvmStatic
        fun initCognito(context: Context) {
            // Once an instance with a pool exists, later calls return without reading the
            // configuration again.
            if (instance != null && instance?.userPool != null) {
                return
            }

            if (instance == null) {
                instance = AWSCognitoConfig()
            }

            if (instance != null && instance?.userPool != null) {
                return
            }

            TrackerLog.d(TAG, "create user pool")
            val awsConfiguration = AWSConfiguration(context)
            // Builds the pool from AWSConfiguration(context), not from the per-name cache in the
            // awsConfiguration helper.
            instance?.userPool = CognitoUserPool(context, awsConfiguration)
        }
    }
}
