package com.jalvavo.common.upgrade

import androidx.room.Room
import com.jalvavo.common.applicationResources
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.appVersion
import com.github.javiersantos.appupdater.objects.Update

/**
 * Store available application updates
 */
object AppVersionsStore {

    const val TAG = "AppVersionStore"

    private const val DATABASE_NAME = "appversions-db"

    // timeout for keeping update available (assumed that google play does not promote update before that time)
    const val DELAY_WHEN_UPDATE_IS_CONSIDERED_AVAILABLE = 24 * 60 * 60 * 1000

    /**
     * Built on first use, which needs the application context to be ready by then.
     */
    private val db by lazy {
        Room.databaseBuilder(
            applicationResources().context,
            AppVersionsDatabase::class.java, DATABASE_NAME)
            .build()
    }

    /**
     * Try to save update from appupdater to internal app versions store
     *
     * @return true if this version was added to store
     */
    suspend fun registerUpdate(update: Update): Boolean {
        return db.appVersionDao()
            .registerUpdate(update.toAppVersion())
    }

    /**
     * `time` is an absolute epoch-millisecond deadline, not a delay. A missing code or name in the
     * update throws NullPointerException.
     */
    suspend fun registerUpdateWithTime(update: Update, time: Long): Boolean {
        return db.appVersionDao()
            .registerUpdate(AppVersion(
                code = update.latestVersionCode!!.toLong(),
                name = update.latestVersion!!,
                timeConsideredAvailable = time
            ))
    }

    suspend fun deleteOldVersions() {
        // Deletes the installed version and all older ones.
        val currentVersion = appVersion(applicationResources().context)
        TrackerLog.d(
            TAG,
            "Deleting old app versions with and below version $currentVersion"
        )
        // Failures are logged and swallowed, so callers cannot tell whether rows were deleted.
        try {
            db.appVersionDao().deleteOldVersions(currentVersion)
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to delete old versions of the app", e)
        }
    }

    /**
     * @return nullable latest app version
     */
    suspend fun getLatestPendingAppUpdate(): AppVersion? {
        val currentVersion = appVersion(applicationResources().context)
        return db.appVersionDao()
            .findLatestPending(System.currentTimeMillis(), currentVersion)
    }

    fun db(): AppVersionsDatabase = db
}
