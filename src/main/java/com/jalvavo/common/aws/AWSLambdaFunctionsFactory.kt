package com.jalvavo.common.aws

import android.content.Context

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration

class AWSLambdaFunctionsFactory(context: Context) : BaseAWSLambdaFunctionsFactory(context) {
    /**
     * The configuration argument is not used; every factory takes its credentials from the
     * AWSMobileClient singleton.
     */
    override fun credentialsProvider(configuration: AWSConfiguration): AWSCredentialsProvider = AWSMobileClient.getInstance()
}
