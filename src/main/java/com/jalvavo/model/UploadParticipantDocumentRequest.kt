/*
 * A Record for one uploaded participant document, identified only by its S3 key.
 */
package com.jalvavo.model

data class UploadParticipantDocumentRequest(val s3Key: String,
                                            val fileName: String,
                                            val time: Double = currentUnixTime()) : Record {

    override fun id(): String = Companion.id(s3Key)

    override fun type(): RecordType = RecordType.uploadParticipantDocument

    companion object {
        fun id(s3Key: String) = s3Key
    }
}
