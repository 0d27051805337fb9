/*
 * Room queries over the versions table, keyed by version code. registerUpdate counts the rows at
 * or above a code before inserting, so the table only gains versions newer than every stored one.
 */
package com.jalvavo.common.upgrade

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvavo.common.utils.TrackerLog

@Dao
abstract class AppVersionDao {
    @Query("SELECT * FROM versions ORDER BY code ASC")
    abstract suspend fun findAll(): List<AppVersion>

    /**
     * For example, with currentTime 1000 and current code 5, a row (7, time_available 1000)
     * qualifies, but (7, 999) and (5, 2000) do not.
     */
    @Query("SELECT * FROM versions WHERE :currentTime <= time_available AND code > :currentVersionCode ORDER BY code DESC LIMIT 1")
    abstract suspend fun findLatestPending(currentTime: Long, currentVersionCode: Long): AppVersion?

    @Query("SELECT COUNT(*) FROM versions WHERE code >= :code ")
    abstract suspend fun countThisAndUpperVersion(code: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertVersion(version: AppVersion)

    /**
     * Try to register new appVersion.
     *
     * @param version new app version status
     * @return true if the version was inserted, false if this or a newer version is already registered
     */
    open suspend fun registerUpdate(version: AppVersion): Boolean {
        // A nonzero count means this code or a higher one is already stored, so an older version
        // is never added behind a newer one.
        val count = countThisAndUpperVersion(version.code)
        if (count != 0) {
            TrackerLog.i(
                AppVersionsStore.TAG,
                "App Version is already registered $version"
            )
            return false
        }
        insertVersion(version)
        TrackerLog.i(
            AppVersionsStore.TAG,
            "Inserted version $version"
        )
        return true
    }

    @Query("DELETE FROM versions WHERE code <= :maxVersionCode")
    abstract suspend fun deleteOldVersions(maxVersionCode: Long)
}
