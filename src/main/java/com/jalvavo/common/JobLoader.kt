/*
 * Loads jobs, optionally from cache, or forces a reload.
 */
package com.jalvavo.common

import com.jalvavo.model.Job

interface JobLoader {
    fun loadJobs(canLoadFromCache: Boolean): List<Job>?
    fun reloadJobs()
}
