/*
 * Deletes a file at a path relative to the app's files directory. If the file is missing, that is
 * logged and delete is still called.
 */
package com.jalvavo.common.cache

import com.jalvavo.common.context
import com.jalvavo.common.utils.TrackerLog
import java.io.File

class FileCleanup(private val localFilePath: String) : Cleanup {
    override fun cleanup() {
        val file = File(context().filesDir, localFilePath)
        if (!file.exists())
            TrackerLog.d(TAG, "Nothing to cleanup, file doesn't exist $localFilePath")
        file.delete()
    }

    companion object {
        private const val TAG = "FileCleanup"
    }
}
