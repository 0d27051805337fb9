/*
 * Describes a local file and its MIME type to upload under a key, exposed as an s3Upload Record.
 */
package com.jalvavo.model

import java.util.UUID

data class S3Upload(
    val id: String = UUID.randomUUID().toString(),
    val key: String,
    val localFilePath: String,
    val mimeType: String
) : Record {
    override fun id(): String = id

    override fun type(): RecordType = RecordType.s3Upload
}
