/*
 * Room database at schema version 1 that holds AppVersion rows and exposes their DAO.
 */
package com.jalvavo.common.upgrade

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AppVersion::class], version = 1)
abstract class AppVersionsDatabase : RoomDatabase() {
    abstract fun appVersionDao(): AppVersionDao
}
