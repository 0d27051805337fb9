/*
 * Runs work described by bundled extras and reports a WorkManager result.
 */
package com.jalvavo.common.background

import android.content.Context
import android.os.Bundle
import androidx.work.ListenableWorker

interface BackgroundTaskRunner {
    fun runTask(data: Bundle, context: Context): ListenableWorker.Result
}
