/*
 * Declares how an activity starts, checks and completes named tasks, and how it records, queries
 * and clears an attempt for each task.
 */
package com.jalvavo.common

interface TaskStartingActivity {
    fun startTask(taskId: String, survivesActivityRecreation: Boolean, saveAttempt: Boolean = false)
    fun anyTaskStarted(): Boolean
    fun anyTaskStartedExcept(vararg tasks: String): Boolean
    fun isTaskStarted(taskId: String): Boolean
    fun completeTask(taskId: String)

    fun clearAttempt(taskId: String)
    fun isTaskAttempted(taskId: String): Boolean
}
