/*
 * Wraps a transfer id so that closing it cancels that S3 transfer.
 */
package com.jalvavo.common.aws

import java.io.Closeable

class ClosableS3Upload(private val transferId: Int) : Closeable {
    override fun close() {
        S3FileUpload.transferUtility.cancel(transferId)
    }
}
