/*
 * Delivers each set value at most once. setValue raises a pending flag, and the wrapping observer
 * forwards a change only if it can atomically clear that flag. With several observers, only the
 * first one to see a change is notified, which is why a warning is logged.
 */
package com.jalvavo.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jalvavo.common.utils.TrackerLog

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            TrackerLog.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value to notify the observer without data.
     */
    fun call() {
        // Goes through setValue, so the pending flag is raised even for null.
        value = null
    }
}
