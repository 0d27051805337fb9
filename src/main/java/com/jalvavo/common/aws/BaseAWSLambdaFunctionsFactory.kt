/*
 * Builds a typed Lambda invoker proxy for an interface extending LambdaFunctions, filling region,
 * client configuration and credentials from the app's AWS configuration. Subclasses supply only
 * the credentials provider.
 */
package com.jalvavo.common.aws

import android.content.Context
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory

abstract class BaseAWSLambdaFunctionsFactory(val context: Context) {

    abstract fun credentialsProvider(configuration: AWSConfiguration): AWSCredentialsProvider

    /**
     * Each call reads a fresh AWSConfiguration and builds a new factory, so nothing is cached
     * between calls; reified T lets T::class.java name the proxy interface.
     */
    inline fun <reified T : LambdaFunctions> createLambdaFunctions(): T {
        val configuration = AWSConfiguration(context)
        val factoryBuilder = LambdaInvokerFactory.builder()
            .context(context.applicationContext)

        // Populate the region from the AWS configuration
        configuration.readDefaultRegions("Lambda")?.let(factoryBuilder::region)

        // Populate the network configuration for the Lambda client
        factoryBuilder.clientConfiguration(createAwsClientConfiguration())

        factoryBuilder.credentialsProvider(credentialsProvider(configuration))
        return factoryBuilder.build().build(T::class.java, CustomLambdaJsonBinder())
    }
}
