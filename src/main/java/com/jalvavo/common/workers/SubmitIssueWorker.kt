/*
 * Uploads an issue report through logManager as a WorkManager job, and provides companion helpers
 * that enqueue it. Each schedule helper packs the initial time, an issue id and other fields into
 * the request's input Data. doWork reads them back and stops with failure if there is no entity id
 * or the report is more than a day old. Otherwise it collects device info, shows a foreground
 * notification and submits on a single-thread dispatcher, then may show a confirmation
 * notification. An exception during submission returns retry, paced by the linear backoff set when
 * the request was scheduled.
 */
package com.jalvavo.common.workers

import android.app.Notification
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.jalvavo.common.R
import com.jalvavo.common.applicationResources
import com.jalvavo.common.logManager
import com.jalvavo.common.notificationHelper
import com.jalvavo.common.notifications.CommonChannelDescriptors
import com.jalvavo.common.notifications.CustomNotificationBuilder
import com.jalvavo.common.notifications.loginActivityPendingIntent
import com.jalvavo.common.notifications.repeatedNotificationSound
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.resolveDeviceInfo
import com.jalvavo.common.utils.setContentTextAndLongText
import com.jalvavo.common.utils.setLauncherIcon
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class SubmitIssueWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val resources = applicationResources()
        // The temporary id is used only when entityId() returns null, so the job fails only if the
        // chosen value is null or blank.
        val entityId = resources.entityId() ?: resources.temporaryEntityId()
        if (entityId.isNullOrBlank()) {
            TrackerLog.w(TAG, "There is no entityId, cannot submit an issue")
            return Result.failure()
        }

        // Every schedule helper below sets this. A missing value reads as 0, which makes the age
        // check fail at once. Example: a job enqueued at T and run at T plus 25 hours has an age
        // of 90,000,000 ms, which exceeds 86,400,000, so it returns failure and is not retried.
        val initialTime = inputData.getLong(INITIAL_TIME, 0)

        // Jobs older than a day are dropped
        if ((System.currentTimeMillis() - initialTime) > TimeUnit.DAYS.toMillis(1)) {
            TrackerLog.i(TAG, "Issue submission job is expired, initial time is $initialTime")
            return Result.failure()
        }

        TrackerLog.i(TAG, "Starting a job to submit an issue, zipping logs")

        // Device info lookup and submission both run on the IO dispatcher, off the thread doWork
        // was called on.
        return withContext(Dispatchers.IO) {
            // A device-info error does not stop the upload; the issue is then submitted with null
            // device info.
            val deviceInfo = try {
                applicationContext.resolveDeviceInfo()
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to detect device info", e)
                null
            }

            try {
                val description = inputString(DESC)
                val eventId = inputString(EVENT_ID)
                // scheduleForRequest, scheduleCrashReport and scheduleOnboardingSessionLogs never
                // set a type, so their issues are submitted as UserIssue.
                val issueType = inputString(ISSUE_TYPE) ?: IssueType.UserIssue.name
                val failedFeature = inputString(ISSUE_FAILED_FEATURE)

                val showNotification = inputData.getBoolean(SHOW_NOTIFICATION, false)

                // The id is read from input data, which stays the same across retries, so every
                // attempt reports the same id. The random fallback would give a new id on each
                // run.
                val issueId = inputString(ISSUE_ID) ?: UUID.randomUUID().toString()

                // setForeground is called before submitIssue so the upload runs while the
                // foreground notification is shown. The shared dispatcher also keeps two workers
                // from submitting at the same moment.
                withContext(singleThreadDispatcher) {
                    val notification = notification(applicationContext)
                    setForeground(
                        ForegroundInfo(
                            ISSUE_REPORTING_NOTIFICATION_ID,
                            notification
                        )
                    )

                    // bugHappenedAt is sent in seconds with a fraction. Example: an initialTime of
                    // 1,700,000,000,123 ms becomes 1700000000.123.
                    logManager().submitIssue(
                        id = issueId,
                        entityId = entityId,
                        bugHappenedAt = initialTime / 1000.0,
                        description = description,
                        deviceInfo = deviceInfo,
                        forEventId = eventId,
                        crashReport = inputData.getBoolean(CRASH, false),
                        stackTrace = inputString(STACKTRACE),
                        issueType = issueType,
                        failedFeature = failedFeature
                    )
                }

                // Only schedule can set this to true, and it does so by default.
                // scheduleForRequest writes false. The crash and onboarding requests leave it
                // unset, so it reads as false.
                if (showNotification) {
                    notificationHelper().apply {
                        ensureChannelCreated(CommonChannelDescriptors.Updates)

                        val initHelper: CustomNotificationBuilder = CustomNotificationBuilder(
                            context,
                            CommonChannelDescriptors.Updates.id
                        )
                        initHelper.setContentTitle(applicationContext.getString(R.string.issue_submitted))
                            .setContentTextAndLongText(applicationContext.getString(R.string.issue_submitted_message))
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setAutoCancel(true)
                            .setLauncherIcon()

                        // A repeated sound is applied only when the Updates channel defines one.
                        CommonChannelDescriptors.Updates.repeatedNotificationSound?.let {
                            initHelper.repeatedNotificationSound(it)
                        }

                        val notification = initHelper.build()
                        // The fixed NOTIFICATION_ID means a later confirmation replaces an earlier
                        // one instead of stacking.
                        notificationManager.notify(NOTIFICATION_ID, notification)
                        // Each registered listener of the helper receives the notification that
                        // was just posted.
                        listeners.forEach { listener -> listener.shown(notification) }
                    }
                }

                Result.success()
            } catch (e: Exception) {
                // Any exception here, including one from setForeground or submitIssue, returns
                // retry. Because initialTime never changes between attempts, the age check ends
                // the retries once a day has passed.
                TrackerLog.e(TAG, "Failed to submit logs, going to retry", e)
                Result.retry()
            }
        }
    }

    /**
     * Builds the ongoing low-priority notification used for foreground work. Its channel is
     * created only on Android O and later, since notification channels exist only from that
     * version.
     */
    private fun notification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper().ensureChannelCreated(CommonChannelDescriptors.BackgroundProgress)
        }

        val text = context.getString(R.string.data_sync_notification_content)

        val loginIntent = loginActivityPendingIntent(913, context)

        val notificationBuilder = NotificationCompat.Builder(
            context,
            CommonChannelDescriptors.BackgroundProgress.id
        )
            .setContentTextAndLongText(text)
            .setContentTitle(context.getString(R.string.data_sync_notification_title))
            .setContentIntent(loginIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true) // don't alert on subsequent updates
            .setAutoCancel(true)
            .setLauncherIcon()
            .setTicker(text)
            .setVibrate(null)

        return notificationBuilder.build()
    }

    companion object {
        private const val TAG = "SubmitIssueWorker"

        /**
         * These two ids differ, so posting the confirmation does not replace the foreground
         * notification.
         */
        private const val NOTIFICATION_ID = 9121
        private const val ISSUE_REPORTING_NOTIFICATION_ID = 98123

        private const val DESC = "description"
        private const val STACKTRACE = "stacktrace"
        private const val CRASH = "crash"
        private const val SHOW_NOTIFICATION = "showNotification"
        private const val INITIAL_TIME = "initialTime"
        private const val ISSUE_ID = "issueId"
        private const val EVENT_ID = "eventId"
        private const val ISSUE_FAILED_FEATURE = "failedF"
        private const val ISSUE_TYPE = "issueTp"
        private const val ONBOARDING_SESSION_LOGS = "onboarding_session"

        /**
         * Enqueues a user issue that requires network. Optional fields are written only when they
         * are non-null, so doWork receives null for them and applies its defaults. The
         * notification is shown unless the caller passes false.
         */
        fun schedule(
            description: String?,
            issueType: IssueType? = null,
            failedDeviceFeature: String? = null,
            showNotification: Boolean = true
        ) {
            workManagerInstance().enqueue(
                OneTimeWorkRequest.Builder(SubmitIssueWorker::class.java)
                    .networkRequiredConstrains()
                    .addTag("workflow")
                    .setInputData(
                        Data.Builder().apply {
                            putLong(INITIAL_TIME, System.currentTimeMillis())
                            putBoolean(SHOW_NOTIFICATION, showNotification)
                            putString(ISSUE_ID, UUID.randomUUID().toString())
                            if (issueType != null) {
                                putString(ISSUE_TYPE, issueType.name)
                            }
                            if (failedDeviceFeature != null) {
                                putString(ISSUE_FAILED_FEATURE, failedDeviceFeature)
                            }
                            if (description != null)
                                putString(DESC, description)
                        }.build()
                    )
                    .linearBackoffCriteria()
                    .build()
            )
        }

        /**
         * Enqueues an issue whose description is the fromRequest string resource. No confirmation
         * notification is shown, and an eventId is attached when one is given.
         */
        fun scheduleForRequest(eventId: String? = null) {
            workManagerInstance().enqueue(
                OneTimeWorkRequest.Builder(SubmitIssueWorker::class.java)
                    .networkRequiredConstrains()
                    .addTag("workflow")
                    .setInputData(
                        Data.Builder().apply {
                            putLong(INITIAL_TIME, System.currentTimeMillis())
                            putString(
                                DESC,
                                applicationResources().context.getString(R.string.fromRequest)
                            )
                            putString(ISSUE_ID, UUID.randomUUID().toString())
                            putBoolean(SHOW_NOTIFICATION, false)

                            if (eventId != null)
                                putString(EVENT_ID, eventId)
                        }.build()
                    )
                    .linearBackoffCriteria()
                    .build()
            )
        }

        /**
         * Returns the generated issue id, which is the same id stored in the request's input, so
         * the caller can refer to the report the worker will submit.
         */
        fun scheduleCrashReport(e: Throwable): String {
            val issueId = UUID.randomUUID().toString()

            workManagerInstance().enqueue(
                OneTimeWorkRequest.Builder(SubmitIssueWorker::class.java)
                    .networkRequiredConstrains()
                    .addTag("workflow")
                    .setInputData(
                        Data.Builder().apply {
                            putLong(INITIAL_TIME, System.currentTimeMillis())
                            putString(DESC, "Crash Report: ${e.message}")
                            putString(ISSUE_ID, issueId)
                            // The stack trace is cut to at most 4096 characters. A
                            // 10,000-character trace keeps its first 4096 characters, while a
                            // 300-character trace is kept whole.
                            putString(STACKTRACE, Log.getStackTraceString(e).let { it.substring(0, 4096.coerceAtMost(it.length)) })
                            putBoolean(CRASH, true)
                        }.build()
                    )
                    .linearBackoffCriteria()
                    .build()
            )

            return issueId
        }

        /**
         * Unique work under ONBOARDING_SESSION_LOGS with REPLACE means each call cancels a pending
         * upload and restarts the 20-minute delay. As a result, at most one onboarding upload is
         * queued at a time. This request carries no "workflow" tag, unlike the others.
         */
        fun scheduleOnboardingSessionLogs() {
            workManagerInstance().enqueueUniqueWork(
                ONBOARDING_SESSION_LOGS,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(SubmitIssueWorker::class.java)
                    .networkRequiredConstrains()
                    .linearBackoffCriteria()
                    .setInputData(Data.Builder().apply {
                        putLong(INITIAL_TIME, System.currentTimeMillis())
                        putString(DESC, "Onboarding Logs")
                        putBoolean(CRASH, false)
                        putString(ISSUE_ID, UUID.randomUUID().toString())
                    }.build())
                    .setInitialDelay(20, java.util.concurrent.TimeUnit.MINUTES)
                    .build()
            )
        }

        /**
         * Cancels the pending onboarding upload by its unique name. If none is queued, the call
         * does nothing.
         */
        fun cancelOnboardingSessionLogs() {
            workManagerInstance().cancelUniqueWork(ONBOARDING_SESSION_LOGS)
        }

        // Submissions run one at a time on a dedicated thread
        private val singleThreadDispatcher: CoroutineContext by lazy {
            // The pool is created on first use and then shared by every SubmitIssueWorker in the
            // process. The coroutine name labels the coroutines that run on it.
            Executors.newFixedThreadPool(1).asCoroutineDispatcher() + CoroutineName("submit-logs")
        }
    }
}
