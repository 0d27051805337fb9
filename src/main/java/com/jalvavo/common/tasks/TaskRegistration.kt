/*
 * Tracks task status in default shared preferences under a key built from the task id; completing
 * a task deletes its entry, so a null status means the task is completed or was never scheduled.
 */
package com.jalvavo.common.tasks

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.jalvavo.common.context

object TaskRegistration {
  fun scheduleTask(id: String) {
    setTaskStatus(id, TaskStatus.Scheduled)
  }

  fun markTaskAsCompleted(id: String) {
    PreferenceManager.getDefaultSharedPreferences(context()).edit {
      remove(taskKey(id))
    }
  }

  fun markTaskAsInProgress(id: String) {
    setTaskStatus(id, TaskStatus.InProgress)
  }

  fun markTaskAsFailed(id: String) {
    setTaskStatus(id, TaskStatus.Failed)
  }

  private fun setTaskStatus(id: String, state: TaskStatus) {
    PreferenceManager.getDefaultSharedPreferences(context())
      .edit().putString(taskKey(id), state.name)
      .apply()
  }

  fun getTaskStatus(id: String): TaskStatus? =
    PreferenceManager.getDefaultSharedPreferences(context())
      .getString(taskKey(id), null)
      ?.let {
        // valueOf throws if the stored string is not a TaskStatus name.
        TaskStatus.valueOf(it)
      }

  /**
   * For id "sync" the key is "repath.task.sync".
   */
  private fun taskKey(id: String) = "repath.task.$id"
}
