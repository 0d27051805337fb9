/*
 * A single shared Runnable that only calls CacheableSaveOperations.scheduleStuckAndFailedRecords.
 */
package com.jalvavo.common.cache

object ScheduleStuckOperationsRunnable : Runnable {
    override fun run() {
        CacheableSaveOperations.scheduleStuckAndFailedRecords()
    }
}
