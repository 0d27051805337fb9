/*
 * Deletes a file while logging, swallowing any exception thrown by the deletion.
 */
package com.jalvavo.common.utils

import java.io.File

object FileUtils {
    const val TAG = "FileUtils"

    fun deleteFileQuietly(file: File) {
        TrackerLog.d(TAG, "Going to delete a file " + file.absolutePath)
        try {
            // A false result is not logged.
            file.delete()
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to delete a file " + file.absolutePath, e)
        }

    }
}
