/*
 * Base activity that keeps per-screen state: a supervisor job and main-thread coroutine scope, the
 * current content view and snackbar, permissions marked never-ask-again, and named tasks. Tasks
 * are split into those that survive recreation and those that do not. onCreate must run first,
 * since it creates the job that the lazy scope and onDestroy depend on. onSaveInstanceState writes
 * the never-ask set, the persistent tasks and the attempts as string arrays, and onCreate reads
 * them back. Transient tasks are not saved, so they are gone after recreation, and the never-ask
 * message flag is one of them.
 */
package com.jalvavo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

abstract class CustomCompatActivity : AppCompatActivity(), CoroutineContextAware, ContentViewAware, PermissionActivity, TaskStartingActivity, SnackbarAware {

    companion object {
        const val NEVER_ASK_AGAIN_PERMISSIONS_EXTRA = "naa"
        const val TASK_ATTEMPTS_EXTRA = "task_attempts"
        const val PERSISTENT_TASKS_EXTRA = "per_tasks"
        const val NEVER_ASK_MESSAGE_TASK_ID = "nag_task"
    }

    /**
     * Set in onCreate, so calling coroutineContext or using the scope before then throws because
     * the lateinit is unset; cancelled in onDestroy.
     */
    private lateinit var job: Job

    private var contentView: View? = null

    private var snackbar: Snackbar? = null

    private var neverAskAgainPermissions: MutableSet<String> = mutableSetOf()

    private var startedPersistentTasks: MutableSet<String> = mutableSetOf()

    private var startedTransientTasks: MutableSet<String> = mutableSetOf()

    private var taskAttempts: MutableSet<String> = mutableSetOf()

    /**
     * Lazy, so it is built on first use after onCreate has set the job; the SupervisorJob keeps
     * one failing child from cancelling its siblings.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + coroutineContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()
        if (savedInstanceState != null) {
            savedInstanceState.getStringArray(NEVER_ASK_AGAIN_PERMISSIONS_EXTRA)?.let {
                // A restored array replaces the empty default; a missing key, which happens when
                // the set was empty at save time, leaves the default in place.
                neverAskAgainPermissions = mutableSetOf(*it)
            }
            savedInstanceState.getStringArray(PERSISTENT_TASKS_EXTRA)?.let {
                startedPersistentTasks = mutableSetOf(*it)
            }
            savedInstanceState.getStringArray(TASK_ATTEMPTS_EXTRA)?.let {
                taskAttempts = mutableSetOf(*it)
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun coroutineContext(): CoroutineContext = job

    override fun coroutineScope() = scope

    override fun setContentView(layoutResID: Int) {
        // Routes through the View overload so contentView is recorded; with a null parent, the
        // layout params of the XML root are not applied.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null))
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        contentView = view
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        contentView = view
    }

    override fun contentView() = contentView

    override fun currentSnackbar() = snackbar

    override fun currentSnackbar(snackbar: Snackbar?) {
        this.snackbar = snackbar
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empty sets are not written, which matches onCreate keeping its empty default when a key
        // is absent.
        if (neverAskAgainPermissions.isNotEmpty())
            outState.putStringArray(NEVER_ASK_AGAIN_PERMISSIONS_EXTRA, neverAskAgainPermissions.toTypedArray())

        if (startedPersistentTasks.isNotEmpty()) {
            outState.putStringArray(PERSISTENT_TASKS_EXTRA, startedPersistentTasks.toTypedArray())
        }

        if (taskAttempts.isNotEmpty()) {
            outState.putStringArray(TASK_ATTEMPTS_EXTRA, taskAttempts.toTypedArray())
        }
    }

    override fun markPermissionAsNeverAskAgain(permission: String) {
        neverAskAgainPermissions.add(permission)
    }

    override fun isPermissionMarkedAsNeverAskAgain(permission: String) = neverAskAgainPermissions.contains(permission)

    override fun isNeverAskPermissionMessageShown() = isTaskStarted(NEVER_ASK_MESSAGE_TASK_ID)

    override fun neverAskPermissionMessageShown() {
        // Stored as a transient task, so after recreation the message counts as not shown.
        startTask(NEVER_ASK_MESSAGE_TASK_ID, survivesActivityRecreation = false)
    }

    override fun neverAskPermissionMessageDismissed() {
        completeTask(NEVER_ASK_MESSAGE_TASK_ID)
    }

    override fun clearAttempt(taskId: String) {
        taskAttempts.remove(taskId)
    }

    /**
     * Attempts are kept apart from the started sets: completeTask leaves them, only clearAttempt
     * removes one, and they are saved across recreation.
     */
    override fun startTask(taskId: String, survivesActivityRecreation: Boolean, saveAttempt: Boolean) {
        // The id goes only into the chosen set; starting it again with the other flag puts it in
        // both, and completeTask clears both.
        val collection = if (survivesActivityRecreation) startedPersistentTasks else startedTransientTasks
        collection.add(taskId)

        if (saveAttempt) {
            taskAttempts.add(taskId)
        }
    }

    override fun completeTask(taskId: String) {
        startedPersistentTasks.remove(taskId)
        startedTransientTasks.remove(taskId)
    }

    override fun isTaskStarted(taskId: String) = startedPersistentTasks.contains(taskId) || startedTransientTasks.contains(taskId)

    override fun isTaskAttempted(taskId: String): Boolean = taskAttempts.contains(taskId)

    override fun anyTaskStarted() = startedPersistentTasks.isNotEmpty() || startedTransientTasks.isNotEmpty()

    /**
     * True if any started id is outside the given list; e.g. with started {"a","b"}, except("a")
     * is true and except("a","b") is false, while an empty list falls back to anyTaskStarted.
     */
    override fun anyTaskStartedExcept(vararg tasks: String): Boolean {
        if (tasks.isEmpty()) return anyTaskStarted()

        return (startedPersistentTasks.any {
            !tasks.contains(it)
        }) || (startedTransientTasks.any {
            !tasks.contains(it)
        })
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // override by extending object
    }

    override fun onPermissionsRejected(requiredPermissions: List<Permission>, optionalPermissions: List<Permission>, requestCode: Int, canAskAgain: Boolean) {
        // override by extending object
    }
}
