/*
 * Holds file-level helpers for the upload and download classes: access to the shared client,
 * endpoint overriding, PNG encoding, and the presigned-URL lifetime.
 */
@file:JvmName("S3FileUploadKt")

package com.jalvavo.common.aws

import android.graphics.Bitmap

import com.amazonaws.services.s3.AmazonS3Client
import com.jalvavo.common.context

import java.io.ByteArrayOutputStream

internal fun s3Client(): AmazonS3Client {
    return S3FileUpload.s3Client
}

/**
 * Points the client at the S3TransferUtility endpoint of the configuration, when it names one.
 */
internal fun AmazonS3Client.withConfiguredEndpoint(): AmazonS3Client = apply {
    // Runs once when the shared client is first built, and again for each client that
    // generatePresignedUrl creates.
    awsConfiguration(context()).optJsonObject("S3TransferUtility")?.optString("Endpoint")
        ?.takeIf { it.isNotEmpty() }?.let(::setEndpoint)
}

fun Bitmap.toPNGByteArray(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so Android ignores the quality value of 100 for this format.
    compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return outputStream.toByteArray()
}

/**
 * 1000 × 60 × 30 = 1,800,000 ms, which is 30 minutes and fits in Int before widening to Long.
 */
const val EXPIRATION: Long = 1000 * 60 * 30
