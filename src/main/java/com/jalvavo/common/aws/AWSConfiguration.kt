/*
 * Caches AWSConfiguration objects by configuration name, loading each one from the raw
 * awsconfiguration resource on its first request.
 */
package com.jalvavo.common.aws

import android.content.Context

import com.amazonaws.mobile.config.AWSConfiguration
import com.jalvavo.common.R

val awsConfigurations = mutableMapOf<String, AWSConfiguration>()

fun awsConfiguration(context:Context, configName:String = "Default"):AWSConfiguration {
    var config = awsConfigurations[configName]
    // A miss loads and stores the config, so a second call with "Default" returns the same object.
    if(config == null) {
        config = AWSConfiguration(context, R.raw.awsconfiguration, configName)
        awsConfigurations.put(configName, config)
    }
    return config!!
}

@JvmName("contextAwsConfiguration")
fun Context.awsConfiguration(configName: String = "Default"): AWSConfiguration = awsConfiguration(this, configName)
