/*
 * Runs background work inside a started foreground service, one message at a time on a private
 * handler thread. enqueueWork records a BackgroundTask in the shared scheduledTasksById map and
 * starts the service. onStartCommand then tags that task with this instance's id and posts the
 * intent's extras to the handler, whose handleMessage calls processWork. processWork drops the
 * task from the map and runs the BackgroundTaskRunner the resolver returns for its work type. It
 * reports unique tasks to TaskRegistration and then stops the service for that start id. onDestroy
 * clears any tasks this instance tagged but never reached.
 */
package com.jalvavo.common.background

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Process
import android.os.SystemClock
import androidx.work.ListenableWorker
import com.jalvavo.common.applicationResources
import com.jalvavo.common.tasks.TaskRegistration
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.currentUnixTime
import java.util.Collections
import java.util.UUID

/**
 * Subclasses supply the notification; the resolver maps each message's work type to a runner.
 */
abstract class BackgroundTaskInForegroundService(
    private val taskRunnerRunnerResolver: com.jalvavo.common.background.TaskRunnerResolver
) : Service(), Handler.Callback {

    private val serviceName = this::class.simpleName
    /**
     * Built on first use and reused for every startForeground call; it is lazy without locking
     * because only onCreate and onStartCommand read it, and both run on the main thread.
     */
    private val notification by lazy(LazyThreadSafetyMode.NONE) { notification() }
    private lateinit var serviceHandler: Handler
    /**
     * Null until the first process-work command; initialize() checks it so the thread and
     * serviceHandler are created once per instance.
     */
    private var handlerThread: HandlerThread? = null
    /**
     * Random per instance; written into the tasks this instance picks up, so onDestroy can remove
     * just those.
     */
    private lateinit var serviceId: String

    abstract fun notification(): Notification

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        TrackerLog.i(TAG, "Creation of $serviceName")

        // enqueueWork sets this flag before starting the service, so a freshly created instance
        // enters the foreground at once; clearing it means a later creation without a request does
        // not.
        if (FOREGROUND_REQUESTED) {
            FOREGROUND_REQUESTED = false
            startForegroundNotification()
        }
        serviceId = UUID.randomUUID().toString()
    }

    private fun initialize() {
        if (handlerThread == null) {
            TrackerLog.d(TAG, "Initializing")
            val newHandlerThread = HandlerThread("BackgroundTaskHandler", Process.THREAD_PRIORITY_BACKGROUND)
            newHandlerThread.start()
            serviceHandler = Handler(newHandlerThread.looper, this)
            handlerThread = newHandlerThread
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.action == PROCESS_WORK_ACTION) {
            // startForeground runs on every process-work command, so the service is in the
            // foreground even when onCreate found no request flag.
            startForegroundNotification()
            initialize()

            TrackerLog.d(TAG, "onStartCommand() startId=$startId, flags=$flags")

            val taskId = intent.getStringExtra(TASK_ID)
            // Inside run, serviceId is the task's own field, so the pending task is tagged with
            // this instance's id; a missing entry is skipped.
            scheduledTasksById[taskId]?.run {
                serviceId = this@BackgroundTaskInForegroundService.serviceId
            }

            val work = serviceHandler.obtainMessage()

            val workType = intent.getIntExtra(WORK_TYPE, -1)

            work.arg1 = startId
            work.arg2 = workType
            // The handler gets a copy of the extras; with no extras the cast yields null.
            work.data = intent.extras?.clone() as? Bundle
            work.obj = taskId

            // sendMessage fails once the looper has quit. The task is then dropped and re-enqueued
            // through a new service start, keeping its id only if it was unique, and this start id
            // is stopped.
            if (!serviceHandler.sendMessage(work)) {
                scheduledTasksById.remove(taskId)
                TrackerLog.w(TAG, "Couldn't enqueue into handler rescheduling task $workType")
                enqueueWork(workType, intent.extras, taskId.takeIf { intent.getBooleanExtra(TASK_UNIQUE, false) }, applicationContext)
                stopSelfAndRemoveForeground(startId)
                return Service.START_NOT_STICKY
            }
            TrackerLog.d(TAG, "finished onStartCommand() startId=$startId")
            // Asks the system to redeliver this intent if the process dies before stopSelfResult
            // handles this start id.
            return Service.START_REDELIVER_INTENT
        }
        TrackerLog.d(TAG, "finished onStartCommand() startId=$startId, action=${intent.action}")

        return Service.START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun stopForegroundNotification() {
        stopForeground(true)
    }

    /**
     * Runs on the handler thread and unpacks what onStartCommand put into arg1, arg2, data and
     * obj; the message is always reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        val startId = msg.arg1
        val workType = msg.arg2
        val unique = msg.data.getBoolean(TASK_UNIQUE, false)
        processWork(msg.data, BackgroundTask(msg.obj as String, workType), startId, unique)
        return true
    }

    private fun processWork(data: Bundle, task: BackgroundTask, startId: Int, unique: Boolean) {
        TrackerLog.d(TAG, "started processWork() startId=$startId")
        // Removed before running, so isAnyTaskScheduled reports false and enqueueWork accepts the
        // same id again while this task runs.
        scheduledTasksById.remove(task.id)
        if (unique) {
            TaskRegistration.markTaskAsInProgress(task.id)
        }
        try {
            // Without a runner, a unique task is closed as completed; the return still passes
            // through finally, so the start id is stopped.
            val runner = taskRunnerRunnerResolver.resolve(task.type!!) ?: run {
                TrackerLog.w(TAG, "No runner for work type ${task.type}, data: $data")
                if (unique) {
                    TaskRegistration.markTaskAsCompleted(task.id)
                }
                return
            }
            val result = runner.runTask(data, applicationContext)
            TrackerLog.d(TAG, "processWork() startId=$startId, result=$result")
            if (unique) {
                try {
                    // Success and Failure both close the task as completed, and only Retry marks
                    // it failed; an error while marking is logged and not rethrown.
                    when (result) {
                        is ListenableWorker.Result.Success, is ListenableWorker.Result.Failure -> TaskRegistration.markTaskAsCompleted(task.id)
                        is ListenableWorker.Result.Retry -> TaskRegistration.markTaskAsFailed(task.id)
                    }
                } catch (e: Exception) {
                    TrackerLog.e(TAG, "Failed to mark task of type ${task.type}", e)
                }
            }
        } catch (e: Exception) {
            // An exception thrown by the runner marks a unique task as failed.
            TrackerLog.e(TAG, "Failed to perform work of type ${task.type}, data: $data", e)
            if (unique) {
                TaskRegistration.markTaskAsFailed(task.id)
            }
        } finally {
            // Runs on every exit path, so each start id is released.
            stopSelfAndRemoveForeground(startId)
        }
    }

    private fun stopSelfAndRemoveForeground(startId: Int) {
        TrackerLog.d(TAG, "Going to stop-self startId=$startId")
        // stopSelfResult stops only when startId is the latest start; while newer commands are
        // pending it returns false, and the service and its notification stay.
        if (stopSelfResult(startId)) {
            TrackerLog.d(TAG, "Stopped by stop-self startId=$startId")
            stopForegroundNotification()
        }
    }

    override fun onDestroy() {
        TrackerLog.i(TAG, "Going to destroy $serviceName")
        super.onDestroy()

        // Iterating a synchronizedMap requires holding its lock; only tasks tagged with this
        // instance's id are removed, and untagged pending tasks are kept.
        synchronized(scheduledTasksById) {
            scheduledTasksById.entries.iterator().let {
                while (it.hasNext()) {
                    if (it.next().value.serviceId == serviceId) {
                        it.remove()
                    }
                }
            }
        }

        // quitSafely lets messages already posted finish before the looper stops; sendMessage
        // calls made after that return false.
        handlerThread?.quitSafely()
        serviceId = UUID.randomUUID().toString()
        TrackerLog.i(TAG, "Finished destroying $serviceName")
    }

    companion object {
        private const val TAG = "BackgrInForegr"
        private const val PROCESS_WORK_ACTION = "process-work"
        private const val WORK_TYPE = "work-type"
        private const val CURRENT_TIME = "currentTime"
        private const val TASK_UNIQUE = "rep.task_unique"
        private const val TASK_ID = "rep.task_id"

        private const val NOTIFICATION_ID = 43637

        /**
         * Written by enqueueWork on the caller's thread and read in onCreate on the main thread.
         */
        @Volatile
        var FOREGROUND_REQUESTED = false

        /**
         * Shared by every instance and by enqueueWork; keyed by task id, it holds tasks that were
         * enqueued but not yet picked up by processWork.
         */
        private val scheduledTasksById = Collections.synchronizedMap(hashMapOf<String?, BackgroundTask>())

        fun isAnyTaskScheduled(id: String): Boolean {
            val currentTime = SystemClock.elapsedRealtime()
            // True only for a present, unexpired entry; an absent entry gives null, which does not
            // equal false.
            return scheduledTasksById[id]?.isExpired(currentTime) == false
        }

        fun enqueueWork(workType: Int, extras: Bundle?, uniqueId: String? = null, context: Context): BackgroundTask {
            TrackerLog.d(TAG, "Going to enqueue work-type=$workType, uniqueId=$uniqueId")
            val intent = Intent(context, applicationResources().backgroundTaskRunnerService())
            intent.action = PROCESS_WORK_ACTION
            if (extras != null) {
                intent.putExtras(extras)
            }
            // Without a uniqueId a random id is used, so only unique work can collide with a
            // pending entry.
            val taskId = uniqueId ?: UUID.randomUUID().toString()
            val newTask = synchronized(scheduledTasksById) {
                val task = scheduledTasksById[taskId]
                // A duplicate within 30 s is dropped: a task scheduled at elapsed time 1000 blocks
                // the same id until 31000, when isExpired turns true and the entry is replaced;
                // this early return also skips the service start.
                if (task != null && !task.isExpired()) {
                    TrackerLog.w(TAG, "Task is already scheduled, skipping $taskId, $workType")
                    return task
                }
                BackgroundTask(taskId, workType, scheduledAt = SystemClock.elapsedRealtime()).also {
                    scheduledTasksById[taskId] = it
                }
            }
            // Only unique tasks are registered with TaskRegistration, matching the marks that
            // processWork makes for them.
            if (uniqueId != null) {
                TaskRegistration.scheduleTask(uniqueId)
            }
            intent.putExtra(WORK_TYPE, workType)
            intent.putExtra(TASK_ID, taskId)
            intent.putExtra(TASK_UNIQUE, uniqueId != null)
            intent.putExtra(CURRENT_TIME, currentUnixTime())

            // Set before starting so that onCreate of a new instance enters the foreground
            // immediately.
            FOREGROUND_REQUESTED = true

            // From Android 8.0 on, background callers must use startForegroundService, and the
            // started service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }

            return newTask
        }
    }
}
