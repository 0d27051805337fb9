/*
 * Defines the Room row for one cached record: its serialized data and class name, plus the
 * timestamps, status, request id and failure counters that track its delivery.
 */
package com.jalvavo.common.cache

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.jalvavo.model.RecordType

/**
 * The unique (type, recordId) index makes any second row with the same pair a conflict.
 */
@Entity(
    tableName = "CachedRecord",
    indices = [
        Index("internalRequestId"),
        Index(value = ["type", "recordId"], unique = true)
    ]
)
data class CachedRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val recordId: String,
    val type: RecordType,
    val data: String,
    val dataClass: String,
    val storedTime: Long = System.currentTimeMillis(),
    var queuedTime: Long? = null,
    var status: RecordStatus = RecordStatus.stored,
    val internalRequestId: String? = null,
    val failedAttempts: Int = 0,
    val lastFailedTime: Long? = null
)
