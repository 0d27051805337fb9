/*
 * Attaches to a SecureActivity's lifecycle. On creation it fetches the activity-scoped
 * JobsViewModel and loads jobs with cache allowed, and reloadJobs loads them again without the
 * cache.
 */
package com.jalvavo.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

class JobsActivityBehavior (val activity: SecureActivity) : DefaultLifecycleObserver {
    private lateinit var viewModel: JobsViewModel

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModel = ViewModelProvider(activity).get(JobsViewModel::class.java)
        loadJobs(true)
    }

    private fun loadJobs(canLoadFromCache: Boolean) {
        // The activity must also implement JobLoader, otherwise this cast throws.
        viewModel.loadJobs(activity as JobLoader, canLoadFromCache)
    }

    fun reloadJobs() {
        loadJobs(false)
    }
}
