/*
 * Holds the timeline screen's state: the selected date, category and text filter as LiveData, plus
 * the state of a background event load. reloadEvents decides whether a LoadEventsOperationImpl
 * should start, publishes a started descriptor, runs the operation in viewModelScope and publishes
 * a success or failure descriptor. A generation counter lets only the most recently started load
 * publish its outcome.
 */
package com.jalvavo.officer.timeline

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavo.common.livedata.SingleLiveEvent
import com.jalvavo.common.operations.NoResultException
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.common.operations.shouldRunIfNotInProgressAndNoResult
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.launchWithTryCatch
import com.jalvavo.common.utils.nextDay
import com.jalvavo.common.utils.previousDay
import com.jalvavo.model.Event
import com.jalvavo.model.Parole
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class TimelineViewModel(application: Application) : AndroidViewModel(application)
{
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var parole: Parole

    var date: MutableLiveData<Date> = SingleLiveEvent<Date>().apply { value = Date() }
    var category: MutableLiveData<TimelineCategory> = SingleLiveEvent<TimelineCategory>().apply { value = TimelineCategory.All }
    var textFilter: MutableLiveData<String> = SingleLiveEvent<String>().apply { value = "" }

    /**
     * Counts started loads, so each load's callbacks can tell whether a newer load has begun
     * since.
     */
    private val loadGeneration = AtomicInteger()

    val loadEventsOperation = MutableLiveData<OperationStateDescriptor<List<Event>>>().apply {
        value = OperationStateDescriptor()
    }

    fun nextDay()
    {
        // postValue applies the change later on the main thread, so two calls made before it lands
        // both read the same old date and advance only one day.
        date.postValue(date.value!!.nextDay())
    }

    fun previousDay()
    {
        date.postValue(date.value!!.previousDay())
    }

    internal fun reloadEvents(forceReload: Boolean)
    {
        // A forced reload always runs; otherwise shouldRunIfNotInProgressAndNoResult decides from
        // the current descriptor.
        LoadEventsOperationImpl().also { operation ->
            if ((if (forceReload) { { _: OperationStateDescriptor<List<Event>> -> true } }
                else { shouldRunIfNotInProgressAndNoResult() })(loadEventsOperation.value!!))
            {
                // Example: load 1 starts, then a forced reload takes 2; when load 1 finishes, 1 !=
                // 2, so its descriptor is dropped.
                val generation = loadGeneration.incrementAndGet()
                val started = OperationStateDescriptor<List<Event>>(true)
                // LiveData.setValue is only allowed on the main thread, so other threads use
                // postValue.
                if (isOnMainThread()) loadEventsOperation.value = started else loadEventsOperation.postValue(started)

                launchWithTryCatch({ operation.run(getApplication<Application>(), this, this@TimelineViewModel) },
                    operation.logTag(),
                    operation.name(),
                    { result: List<Event> ->

                        operation.onSuccess(result, this)
                        val succeeded = OperationStateDescriptor(false, result, true)
                        // A stale load still runs onSuccess and afterSuccess; only publishing its
                        // descriptor is skipped.
                        if (generation == loadGeneration.get())
                            if (isOnMainThread()) loadEventsOperation.value = succeeded else loadEventsOperation.postValue(succeeded)
                        operation.afterSuccess(result, this)
                    },
                    { throwable: Throwable ->

                        operation.onFailure(throwable, this)
                        // Previous results are discarded on failure
                        val failed: OperationStateDescriptor<List<Event>> = when
                        {
                            // NoResultException ends the load with an empty descriptor and no
                            // error.
                            throwable is NoResultException -> OperationStateDescriptor(false)
                            else                           -> OperationStateDescriptor(false, error = throwable)
                        }
                        if (generation == loadGeneration.get())
                            if (isOnMainThread()) loadEventsOperation.value = failed else loadEventsOperation.postValue(failed)
                        operation.afterFailure(throwable, this)
                    },
                    viewModelScope)
            }
        }
    }
}
