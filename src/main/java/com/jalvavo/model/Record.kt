/*
 * Contract for records: each gives a string id and a RecordType.
 */
package com.jalvavo.model

interface Record {
    fun id(): String
    fun type(): RecordType
}
