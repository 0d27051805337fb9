/*
 * Reads AWS region names from an AWSConfiguration's JSON and turns them into Regions or Region
 * values. When a name can't be resolved, it logs the failure and returns null. Nullable receivers
 * let callers pass a missing configuration straight through.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.jalvavo.common.utils.TrackerLog

private const val AWS_CONF_HELPER_TAG = "AwsConfHelper"

fun AWSConfiguration.defaultRegion(service: String): Region? = readDefaultRegion(service)

fun AWSConfiguration?.readDefaultRegions(service: String): Regions? {
    // Looks up the service's JSON object and its "Region" string; a null configuration or an
    // absent service object yields null.
    val regionName = this?.optJsonObject(service)?.optString("Region")
    return regionName?.run {
        // The return inside run exits the whole function; a name that Regions.fromName rejects is
        // logged and turned into null instead of throwing.
        return try {
            Regions.fromName(regionName)
        } catch (e: Exception) {
            TrackerLog.e(AWS_CONF_HELPER_TAG, "Failed to get service $service region from name $regionName", e)
            null
        }
    }
}

fun AWSConfiguration?.readDefaultRegion(service: String): Region? = readDefaultRegions(service)?.let(Region::getRegion)

fun cognitoCredentialsIdentityRegions(config: AWSConfiguration?, identityName: String = "Default"): Regions? {
    // Walks CredentialsProvider, then the named identity, then its "Default" entry to reach the
    // region string, so identityName picks which identity block is read.
    val regionName = config?.optJsonObject("CredentialsProvider")
        ?.optJSONObject(identityName)
        ?.optJSONObject("Default")
        ?.optString("Region")

    return regionName?.run {
        return try {
            Regions.fromName(regionName)
        } catch (e: Exception) {
            TrackerLog.e(AWS_CONF_HELPER_TAG, "Failed to get service $identityName region from name $regionName", e)
            null
        }
    }
}

private fun AWSConfiguration?.readRegions(service: String, jsonExtractor: (AWSConfiguration?) -> String?): Regions? {
    val regionName = jsonExtractor(this)
    return regionName?.run {
        return try {
            Regions.fromName(regionName)
        } catch (e: Exception) {
            TrackerLog.e(AWS_CONF_HELPER_TAG, "Failed to get service $service region from name $regionName", e)
            null
        }
    }
}

private fun AWSConfiguration?.readRegion(service: String, jsonExtractor: (AWSConfiguration?) -> String?): Region? {
    val regionName = jsonExtractor(this)
    // Does the same lookup as readRegions but maps the enum to a Region object.
    return (regionName?.run {
        try {
            Regions.fromName(regionName)
        } catch (e: Exception) {
            TrackerLog.e(AWS_CONF_HELPER_TAG, "Failed to get service $service region from name $regionName", e)
            null
        }
    })?.let(Region::getRegion)
}
