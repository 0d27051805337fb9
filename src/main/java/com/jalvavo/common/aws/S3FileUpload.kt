/*
 * Uploads bitmaps, files and streams to the S3 bucket named in the app's AWS configuration, either
 * as blocking put requests or as tracked background transfers. Every path uses one lazily built
 * client held in the companion object. The transfer utility is built on that same client, so the
 * configured region and endpoint apply to both. The uploadOrFail calls let SDK exceptions reach
 * the caller, while the Boolean upload variants log service and client failures and return false.
 * The suspend variants start a tracked transfer and stay suspended until the continuation handed
 * to UploadTransferListener is resumed, closing the transfer if the coroutine is cancelled.
 */
package com.jalvavo.common.aws

import android.graphics.Bitmap

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.UploadOptions
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.jalvavo.common.context
import com.jalvavo.common.utils.TrackerLog

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.suspendCancellableCoroutine

class S3FileUpload {

    fun uploadOrFail(bitmap: Bitmap, s3Key: String) {
        // The whole PNG is encoded in memory first, and its byte count becomes the declared
        // content length, so a 2,048-byte image is sent in a request stating 2,048 bytes.
        val bitmapImg: ByteArray = bitmap.toPNGByteArray()
        TrackerLog.i(TAG, "Uploading an image to s3, path is $s3Key")
        // use closes the stream whether putObject returns or throws, and any exception still
        // reaches the caller.
        ByteArrayInputStream(bitmapImg).use { inputStream ->
            val s3Client = s3Client()
            val metadata = ObjectMetadata().apply {
                contentType = "image/png"
                contentLength = bitmapImg.size.toLong()
            }
            s3Client.putObject(PutObjectRequest(bucketName(), s3Key, inputStream, metadata))
            TrackerLog.i(TAG, "Image successfully uploaded to S3, path is $s3Key")
        }
    }

    fun uploadOrFail(file: File, s3Key: String) {
        TrackerLog.i(TAG, "Uploading an image to s3, path is ${file.absolutePath}")
        val s3Client = s3Client()
        val metadata = ObjectMetadata().apply {
            contentType = "image/png"
            contentLength = file.length()
        }
        // This request form takes the file without a metadata argument, so the metadata is set on
        // the built request, with the length taken from file.length().
        s3Client.putObject(PutObjectRequest(bucketName(), s3Key, file).apply { this.metadata = metadata })
        TrackerLog.i(TAG, "Image successfully uploaded to S3: ${file.absolutePath}, path is $s3Key")
    }

    fun upload(bitmap: Bitmap, name: String): Boolean {
        try {
            uploadOrFail(bitmap, name)
            return true
        } catch (ase: AmazonServiceException) {
            TrackerLog.e(TAG, "Error message ${ase.errorMessage}, http status code: ${ase.statusCode}")
            TrackerLog.e(TAG, "error {Code: ${ase.errorCode}, type: ${ase.errorType}}")
        } catch (ace: AmazonClientException) {
            TrackerLog.e(TAG, "Error message ${ace.message}")
        }
        return false
    }

    /**
     * Unlike the other upload variants, this one catches nothing, so every failure propagates, and
     * it sets no metadata.
     */
    fun upload(file: File, name: String) {
        s3Client().putObject(PutObjectRequest(bucketName(), name, file))
    }

    /**
     * Same result contract as the Bitmap variant: true on success, false after logging either SDK
     * exception.
     */
    fun upload(path: String, name: String): Boolean {
        val s3Client = s3Client()
        val por = PutObjectRequest(bucketName(), name, File(path))
        try {
            s3Client.putObject(por)
            return true
        } catch (ase: AmazonServiceException) {
            TrackerLog.e(TAG, "Error message ${ase.errorMessage}, http status code: ${ase.statusCode}")
            TrackerLog.e(TAG, "error {Code: ${ase.errorCode}, type: ${ase.errorType}}")
        } catch (ace: AmazonClientException) {
            TrackerLog.e(TAG, "Error message ${ace.message}")
        }
        return false
    }

    fun uploadWithProgress(file: File, s3Key: String, listener: TransferListener): Closeable {
        // TransferUtility queues the transfer and runs it in the background, so this call returns
        // without waiting for the upload.
        val observer: TransferObserver = transferUtility.upload(
                bucketName(),
                s3Key,
                file
        )
        // The listener is attached after the transfer has been queued, and the returned Closeable
        // is built only from the transfer id.
        observer.setTransferListener(listener)
        return ClosableS3Upload(observer.id)
    }

    @Throws(IOException::class)
    fun uploadWithProgress(inputStream: InputStream, s3key: String, listener: TransferListener): Closeable {
        // This overload takes the key and stream without a bucket argument, so the bucket is
        // passed through UploadOptions.
        val observer: TransferObserver = transferUtility.upload(s3key, inputStream, UploadOptions.builder().bucket(bucketName()).build())
        observer.setTransferListener(listener)
        return ClosableS3Upload(observer.id)
    }

    /**
     * The Boolean result is whatever value UploadTransferListener resumes the continuation with;
     * nothing else in this block resumes it.
     */
    suspend fun suspendUploadWithProgress(file: File, s3Key: String, listener: TransferListener): Boolean =
            suspendCancellableCoroutine { continuation ->
                val closableUpload = uploadWithProgress(file, s3Key, UploadTransferListener(listener, continuation))
                continuation.invokeOnCancellation {
                    // runCatching keeps a failing close from throwing inside the cancellation
                    // handler.
                    runCatching { closableUpload.close() }
                }
            }

    @Throws(IOException::class)
    suspend fun suspendUploadWithProgress(stream: InputStream, s3Key: String, listener: TransferListener): Boolean =
            suspendCancellableCoroutine { continuation ->
                val closableUpload = uploadWithProgress(stream, s3Key, UploadTransferListener(listener, continuation))
                continuation.invokeOnCancellation {
                    runCatching { closableUpload.close() }
                }
            }

    companion object {
        private const val TAG = "S3 Upload"

        /**
         * Created on first use and then shared by every instance, by the top-level s3Client() and
         * by transferUtility. The default synchronized lazy mode builds it only once, even when
         * several threads access it first at the same time.
         */
        internal val s3Client: AmazonS3Client by lazy {
            AmazonS3Client(
                    AWSMobileClient.getInstance(),
                    region,
                    createAwsClientConfiguration()
            ).withConfiguredEndpoint()
        }
        internal val transferUtility: TransferUtility by lazy {
            TransferUtility.builder()
                    .s3Client(s3Client)
                    .context(context())
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .build()
        }

        //We get the specified region for the bucket from the awsconfiguration
        internal val region: Region by lazy {
            // The !! makes access throw if the configuration has no default region for
            // S3TransferUtility. A lazy initializer that throws stores no value, so a later access
            // runs it again.
            awsConfiguration(context()).defaultRegion("S3TransferUtility")!!
        }
        //We get the bucket name from the awsconfiguration
        internal val bucketName: String by lazy {
            awsConfiguration(context()).optJsonObject("UserFileManager")
                    .optString("Bucket")
        }

        fun region(): Region {
            return S3FileUpload.region
        }

        fun bucketName(): String {
            return S3FileUpload.bucketName
        }
    }
}
