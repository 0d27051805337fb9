/*
 * Uncaught-exception handler that logs the crash, passes it to
 * SubmitIssueWorker.scheduleCrashReport, and tags Crashlytics with the returned tag and any entity
 * id before handing the exception to the wrapped default handler.
 */
package com.jalvavo.common

import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.SubmitIssueWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppExceptionHandler(private val defaultHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {

  override fun uncaughtException(t: Thread, e: Throwable) {
    TrackerLog.e(TAG, "Crash caught", e)
    // Any failure while reporting is swallowed so the default handler below still runs.
    try {

      var tag = SubmitIssueWorker.scheduleCrashReport(e)
      applicationResources().entityId()?.let {
        FirebaseCrashlytics.getInstance().setCustomKey("identifier", it)
      }
      FirebaseCrashlytics.getInstance().setCustomKey("jalvavoIssueId", tag)
    } catch (ignored: Throwable) {
      TrackerLog.e(TAG, "Failed to handle crash")
    }

    defaultHandler.uncaughtException(t, e)
  }

  companion object {
    private const val TAG = "CrashHandler"
  }
}
