/*
 * Declares the Room database, at schema version 3, holding only CachedRecord rows.
 */
package com.jalvavo.common.cache

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CachedRecord::class], version = 3)
internal abstract class CachedRecordDatabase : RoomDatabase() {
    abstract fun cachedRecordDao(): CachedRecordDao
}
