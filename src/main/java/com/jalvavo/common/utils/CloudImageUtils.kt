/*
 * Builds image URLs: an S3 key, bucket and builder-configured edits are serialized to JSON,
 * Base64-encoded and appended to a configured host.
 */
package com.jalvavo.common.utils

import android.util.Base64
import com.jalvavo.common.aws.S3FileUpload
import com.jalvavo.common.aws.awsConfiguration
import com.jalvavo.common.context
import kotlin.LazyThreadSafetyMode
import kotlin.text.Charsets

object CloudImageUtils {

    fun build(
        s3Key: String,
        builder: SharpRequestEdits.() -> Unit
    ): URLString {
        val sharpRequestEdits = SharpRequestEdits()
        val request = SharpRequest(s3Key, S3FileUpload.bucketName(), sharpRequestEdits)
        // The builder runs after SharpRequest is constructed around the same edits instance.
        sharpRequestEdits.apply(builder)
        val encodedString = objectMapper().toJson(request).toByteArray(charset = Charsets.UTF_8)
        // NO_WRAP keeps the encoded text on one line so it fits in a URL path.
        val encodedUrl = Base64.encodeToString(encodedString, Base64.NO_WRAP)
        return "$host/$encodedUrl"
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking. The !! throws if the ServerlessImageHandler
     * lookup yields null.
     */
    val host: URLString by lazy(LazyThreadSafetyMode.NONE) {
        awsConfiguration(context()).optJsonObject("ServerlessImageHandler")?.optString("ApiUrl")!!
    }
}
