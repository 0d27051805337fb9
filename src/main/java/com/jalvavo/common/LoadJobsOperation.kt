/*
 * Runs a job load as a view-model operation. `run` asks the JobLoader for jobs, with cache use
 * allowed or not as set at construction, and turns a null result into NoResultException.
 * `onSuccess` then resets the model's selected job index.
 */
package com.jalvavo.common

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jalvavo.common.operations.NoResultException
import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.model.Job
import kotlinx.coroutines.CoroutineScope

class LoadJobsOperation(
    private val loader: JobLoader,
    private val canLoadFromCache: Boolean
) : ViewModelOperationRunner<List<Job>, JobsViewModel> {


    override fun name() = "loadJobs"
    override fun logTag() = "JOBS"

    override suspend fun run(
        context: Context,
        scope: CoroutineScope,
        model: JobsViewModel
    ): List<Job> {
        return loader.loadJobs(canLoadFromCache) ?: throw NoResultException()
    }


    override fun onSuccess(res: List<Job>, model: JobsViewModel) {
        super.onSuccess(res, model)
        // postValue can be called from a background thread. A list of three jobs sets the index to
        // 0; an empty list sets it to -1.
        model.jobIndex.postValue(
            if(res.isEmpty()) {
                -1
            } else {
                0
            }
        )
    }
}
