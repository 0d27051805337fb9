/*
 * Converts an appupdater Update into an AppVersion row; a null code or name makes the !! throw.
 */
@file:JvmName("AppVersionsStoreKt")

package com.jalvavo.common.upgrade

import com.github.javiersantos.appupdater.objects.Update

/**
 * @return Converts Update to appVersion
 */
fun Update.toAppVersion(): AppVersion {
    // The row stays pending until 24 hours after conversion.
    return AppVersion(
        code = this.latestVersionCode!!.toLong(),
        name = this.latestVersion!!,
        timeConsideredAvailable = System.currentTimeMillis() + AppVersionsStore.DELAY_WHEN_UPDATE_IS_CONSIDERED_AVAILABLE
    )
}
