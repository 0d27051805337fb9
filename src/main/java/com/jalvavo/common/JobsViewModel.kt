/*
 * Holds the jobs screen's state: the selected job index and a descriptor of the job-loading
 * operation, both as LiveData that the jobs fragment observes. loadJobs marks the descriptor in
 * progress while keeping the previous list, then runs LoadJobsOperation in viewModelScope. On
 * success it publishes the new list; on failure it publishes the earlier list plus the error.
 * Every update goes through a local publish helper, so updates may come from any thread.
 */
package com.jalvavo.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavo.common.operations.NoResultException
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.common.operations.shouldRunIfNotInProgress
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.launchWithTryCatch
import com.jalvavo.model.Job

class JobsViewModel(application: Application): AndroidViewModel(application) {

    // If set to -1, the pager will not scroll to a specific job.
    // Otherwise it holds the index of the selected job so the pager can be restored to it.
    internal val jobIndex: MutableLiveData<Int> = MutableLiveData()
    // Initial value is an empty descriptor, so an observer is notified on subscribing.
    internal val loadJobsOperation: MutableLiveData<OperationStateDescriptor<List<Job>>> = MutableLiveData()
    
    init {
        // -1 means there is no job to restore; the fragment only scrolls to an index from 0 up to
        // the list size minus one.
        if (jobIndex.value == null) jobIndex.value = -1
        if (loadJobsOperation.value == null) loadJobsOperation.value = OperationStateDescriptor()
    }

    internal fun loadJobs(loader: JobLoader, canLoadFromCache: Boolean) {
        val operation = LoadJobsOperation(loader, canLoadFromCache)
        // The value is non-null because init sets it; the gate from shouldRunIfNotInProgress
        // decides from the current descriptor whether a new load may start.
        if (shouldRunIfNotInProgress<List<Job>>().invoke(loadJobsOperation.value!!)) {
            // This is captured before the in-progress update so that the failure paths can fall
            // back to the last published result.
            val prev = loadJobsOperation.value!!
            val clearPrevResults = false

            // Set the value directly on the main thread, post it otherwise
            fun publish(descriptor: OperationStateDescriptor<List<Job>>) {
                // LiveData.value may only be set on the main thread; other threads use postValue,
                // which delivers the value later on the main thread.
                if (isOnMainThread()) {
                    loadJobsOperation.value = descriptor
                } else {
                    loadJobsOperation.postValue(descriptor)
                }
            }

            // The old list is kept, so after a failure the fragment shows a toast instead of the
            // retry dialog.
            publish(OperationStateDescriptor(true, prev.result, prev.hasResult))
            launchWithTryCatch(
                { operation.run(getApplication(), this, this@JobsViewModel) },
                operation.logTag(),
                operation.name(),
                { result ->
                    operation.onSuccess(result!!, this@JobsViewModel)
                    publish(OperationStateDescriptor(false, result, true))
                    operation.afterSuccess(result, this@JobsViewModel)
                },
                { error: Throwable ->
                    operation.onFailure(error, this@JobsViewModel)
                    if (clearPrevResults) {
                        if (error is NoResultException) {
                            publish(OperationStateDescriptor(false))
                        } else {
                            publish(OperationStateDescriptor(false, error = error))
                        }
                    } else if (error !is NoResultException) {
                        // A failure keeps the previous list; a NoResultException is published
                        // without an error, so the fragment shows neither a toast nor the retry
                        // dialog.
                        publish(OperationStateDescriptor(false, prev.result, prev.hasResult, error))
                    } else {
                        publish(OperationStateDescriptor(false, prev.result, prev.hasResult))
                    }
                    operation.afterFailure(error, this@JobsViewModel)
                },
                viewModelScope
            )
        }
    }
}
