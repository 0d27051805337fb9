package com.jalvavo.common.upgrade

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by version code, so there is at most one row per code. The default of 0 puts the deadline
 * in the past, so such a row is never pending.
 */
@Entity(tableName = "versions")
data class AppVersion(
    @PrimaryKey
    val code: Long,
    @ColumnInfo(name = "name")
    val name: String,
    // time in milliseconds until which this app version is considered available for update
    @ColumnInfo(name = "time_available")
    val timeConsideredAvailable: Long = 0
)
