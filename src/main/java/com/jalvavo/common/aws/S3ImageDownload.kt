/*
 * Reads images back from the configured bucket and produces time-limited presigned links to
 * objects in it.
 */
package com.jalvavo.common.aws

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GetObjectRequest

import java.io.IOException
import java.util.Date

class S3ImageDownload {
    /**
     * Returns null on any exception, and also when BitmapFactory cannot decode the bytes. Null
     * therefore covers a missing object, a network error and undecodable content alike.
     */
    fun download(name: String): Bitmap? {
        val s3Client = s3Client()
        val getObjReq = GetObjectRequest(S3FileUpload.bucketName(), name)
        val bitmap: Bitmap?

        try {
            val s3Obj = s3Client.getObject(getObjReq)
            val iStream = s3Obj.objectContent
            bitmap = BitmapFactory.decodeStream(iStream)
            try {
                // A failure while closing is ignored, because the bitmap is already decoded.
                iStream.close()
            } catch (e: IOException) {
            }

        } catch (e: Exception) {
            return null
        }

        return bitmap
    }

    /**
     * Builds a separate client from the region and configured endpoint on each call. The URL
     * expires EXPIRATION after now: called at t ms, it stays valid until t + 1,800,000 ms.
     */
    fun generatePresignedUrl(name: String): String {
        // Generate the pre-signed URL.
        val url = AmazonS3Client(AWSMobileClient.getInstance(), S3FileUpload.region()).withConfiguredEndpoint().generatePresignedUrl(
                S3FileUpload.bucketName(),
                name,
                Date(System.currentTimeMillis() + EXPIRATION)
        ).toExternalForm()

        return url
    }
}
