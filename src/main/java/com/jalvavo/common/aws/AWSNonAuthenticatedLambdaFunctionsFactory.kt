/*
 * Gives the shared Lambda factory base its credentials provider, built by
 * notAuthenticatedCredentialsProvider from the AWS configuration and the inherited context.
 */
package com.jalvavo.common.aws

import android.content.Context
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration

class AWSNonAuthenticatedLambdaFunctionsFactory(
    context: Context
) : BaseAWSLambdaFunctionsFactory(context) {
    override fun credentialsProvider(configuration: AWSConfiguration): AWSCredentialsProvider =
        notAuthenticatedCredentialsProvider(configuration, context)
}
