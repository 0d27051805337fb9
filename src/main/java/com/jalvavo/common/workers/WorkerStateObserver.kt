/*
 * Watches the Operation state LiveData of an enqueued work continuation and logs, under the given
 * name, whether scheduling failed or succeeded. On the first FAILURE or SUCCESS it detaches
 * itself, posting to the main handler when called off the main thread, since observers are removed
 * there. Other states are ignored.
 */
package com.jalvavo.common.workers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Operation
import com.jalvavo.common.applicationResources
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.isOnMainThread

class WorkerStateObserver(private val liveData: LiveData<Operation.State>, private val name: String) :
    Observer<Operation.State> {

    companion object {
        private const val TAG = "WorkStateObs"
    }

    override fun onChanged(state: Operation.State) {
        val isFailure = state is Operation.State.FAILURE

        if (isFailure || state is Operation.State.SUCCESS) {
            if (isOnMainThread()) {
                liveData.removeObserver(this)
            } else {
                with(applicationResources()) {
                    mainHandler.post { liveData.removeObserver(this@WorkerStateObserver) }
                }
            }

            if (isFailure) {
                // The cast cannot fail, because isFailure was set by the same type check.
                val fail = state as Operation.State.FAILURE
                TrackerLog.e(TAG, "Worker scheduling failed: $name", fail.throwable)
            } else {
                TrackerLog.d(TAG, "Worker scheduling success: $name")
            }
        }

    }
}
