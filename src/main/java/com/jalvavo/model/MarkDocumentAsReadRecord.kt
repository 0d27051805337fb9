/*
 * A read-document record, typed markDocumentAsRead, identified by document id plus time.
 */
package com.jalvavo.model

class MarkDocumentAsReadRecord(val docId: String, val time: Double) : Record {
    companion object {
        /**
         * Example: docId "d1" and time 12.34 give "d1123", using tenths rounded.
         */
        fun id(docId: String, time: Double): String {
            return docId + epochSecondsToIdString(time)
        }
    }

    override fun id(): String {
        return id(docId, time)
    }

    override fun type(): RecordType {
        return RecordType.markDocumentAsRead
    }
}
