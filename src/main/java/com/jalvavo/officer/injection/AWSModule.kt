/*
 * Provides the two Lambda proxy interfaces as Dagger singletons, one built with authenticated
 * credentials and one with non-authenticated credentials. Both methods follow the same steps: an
 * AWSConfiguration from the factory's context, an optional region read from the "Lambda" section,
 * the shared client configuration, the factory's credentials provider and a custom JSON binder.
 * They differ only in which factory supplies the credentials and which interface is proxied.
 */
package com.jalvavo.officer.injection

import android.app.Application
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory
import com.amazonaws.regions.Regions
import com.jalvavo.common.aws.AWSLambdaFunctionsFactory
import com.jalvavo.common.aws.AWSNonAuthenticatedLambdaFunctionsFactory
import com.jalvavo.common.aws.AuthenticatedLambdaFunctions
import com.jalvavo.common.aws.BaseAWSLambdaFunctionsFactory
import com.jalvavo.common.aws.CustomLambdaJsonBinder
import com.jalvavo.common.aws.NonAuthenticatedLambdaFunctions
import com.jalvavo.common.aws.createAwsClientConfiguration
import com.jalvavo.common.aws.readDefaultRegions
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AWSModule {

    @Provides
    @Singleton
    fun provideAuthenticatedLambdaFunctions(application: Application): AuthenticatedLambdaFunctions {
        val factory: BaseAWSLambdaFunctionsFactory = AWSLambdaFunctionsFactory(application)
        val configuration = AWSConfiguration(factory.context)
        val builder = LambdaInvokerFactory.builder()
            .context(factory.context.applicationContext)
        // If no default region is found, the region call is skipped and the builder keeps its own
        // setting.
        val regions: Regions? = configuration.readDefaultRegions("Lambda")
        if (regions != null) {
            builder.region(regions)
        }
        // The proxy is created for the officer-specific AuthenticatedLambdaFunctions interface and
        // then cast to the common type, so that interface must be a subtype of the common one or
        // the cast throws at runtime.
        return builder
            .clientConfiguration(createAwsClientConfiguration())
            .credentialsProvider(factory.credentialsProvider(configuration))
            .build()
            .build(com.jalvavo.officer.aws.AuthenticatedLambdaFunctions::class.java, CustomLambdaJsonBinder())
                as AuthenticatedLambdaFunctions
    }

    @Provides
    @Singleton
    fun provideNonAuthenticatedLambdaFunctions(application: Application): NonAuthenticatedLambdaFunctions {
        val factory: BaseAWSLambdaFunctionsFactory = AWSNonAuthenticatedLambdaFunctionsFactory(application)
        val configuration = AWSConfiguration(factory.context)
        val builder = LambdaInvokerFactory.builder()
            .context(factory.context.applicationContext)
        val regions: Regions? = configuration.readDefaultRegions("Lambda")
        if (regions != null) {
            builder.region(regions)
        }
        // Here the common interface is proxied directly, so no cast is needed.
        return builder
            .clientConfiguration(createAwsClientConfiguration())
            .credentialsProvider(factory.credentialsProvider(configuration))
            .build()
            .build(NonAuthenticatedLambdaFunctions::class.java, CustomLambdaJsonBinder())
    }
}
