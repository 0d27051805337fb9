/*
 * Supplies credentials for the Lambda factory and a shared client configuration. The factory signs
 * with AWSMobileClient, and a separate helper builds unauthenticated Cognito credentials from the
 * configuration JSON.
 */
package com.jalvavo.common.aws

import android.content.Context
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider

class AWSLambdaFunctionsFactory(context: Context) : BaseAWSLambdaFunctionsFactory(context) {
    override fun credentialsProvider(configuration: AWSConfiguration): AWSCredentialsProvider = AWSMobileClient.getInstance()
}

/**
 * 80 * 1000 = 80000 ms, applied to both the connection and the socket timeouts.
 */
private const val TIMEOUT = 80 * 1000

fun createAwsClientConfiguration() =
    ClientConfiguration()
        .withConnectionTimeout(TIMEOUT)
        .withSocketTimeout(TIMEOUT)


fun notAuthenticatedCredentialsProvider(
    configuration: AWSConfiguration,
    context: Context
): AWSCredentialsProvider {
    // getJSONObject and getString throw JSONException when a key on this path is absent.
    val poolId = configuration.optJsonObject("CredentialsProvider")
        .getJSONObject("UnauthenticatedCognitoIdentity").getJSONObject("Default").getString("PoolId")

    val regions = cognitoCredentialsIdentityRegions(configuration, "UnauthenticatedCognitoIdentity")

    // Uses the application context so the provider does not hold on to an activity.
    return CognitoCachingCredentialsProvider(context.applicationContext, poolId, regions)
}
