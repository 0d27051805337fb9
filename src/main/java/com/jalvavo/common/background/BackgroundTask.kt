/*
 * Records one enqueued background job: its id, work type, the service instance that claimed it and
 * when it was scheduled, on the elapsed-realtime clock.
 */
package com.jalvavo.common.background

import android.os.SystemClock

data class BackgroundTask(
    val id: String,
    val type: Int? = null,
    var serviceId: String? = null,
    var scheduledAt: Long? = null
) {
    /**
     * Needs scheduledAt to be set; a task scheduled at 1000 counts as expired from 31000 on.
     */
    fun isExpired(currentTime: Long = SystemClock.elapsedRealtime()) = currentTime >= scheduledAt!! + TASK_TIMEOUT_MILLIS

    // Tasks are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BackgroundTask
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {
        private const val TASK_TIMEOUT_MILLIS = 30000L
    }
}
