/*
 * Adds a local-file check in front of the AppSync S3 object upload.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobileconnectors.appsync.S3ObjectManagerImplementation
import com.amazonaws.services.s3.AmazonS3Client
import com.apollographql.apollo.api.S3InputObjectInterface
import java.io.File
import java.io.FileNotFoundException

class CustomS3ObjectManagerImplementation(s3Client: AmazonS3Client) :
    S3ObjectManagerImplementation(s3Client) {

    override fun upload(s3Object: S3InputObjectInterface) {
        val file = File(s3Object.localUri())
        // A missing path or a directory raises FileNotFoundException here, so super.upload is
        // reached only for an existing regular file.
        if (!file.exists() || !file.isFile) {
            throw FileNotFoundException("File ${s3Object.localUri()} does not exist or is not a file")
        }
        super.upload(s3Object)
    }
}
