/*
 * Runs a background operation for an AndroidViewModel and records its lifecycle as
 * OperationStateDescriptor values. Each runOperation variant checks a run condition against the
 * current state, writes an in-progress descriptor, then starts the runner's work in viewModelScope
 * through launchWithTryCatch. On success or failure it writes a final descriptor between the
 * runner's onX and afterX hooks. The clearPrevResults flag decides whether an earlier result is
 * dropped or carried through the in-progress and final states. The LiveData variants choose
 * setValue or postValue by thread, while the getter/setter variant leaves storage to its caller.
 */
package com.jalvavo.common.operations

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.launchWithTryCatch

/**
 * Returns one shared condition object cast to the function type for any T, so no new lambda is
 * created per call.
 */
fun <T> shouldRunIfNotInProgress(): (OperationStateDescriptor<T>) -> Boolean =
    ShouldRunIfNotInProgress as (OperationStateDescriptor<T>) -> Boolean

fun <T> alwaysRun(): (OperationStateDescriptor<T>) -> Boolean =
    AlwaysRunCondition as (OperationStateDescriptor<T>) -> Boolean

fun <T> shouldRunIfNotInProgressAndNoResult(): (OperationStateDescriptor<T>) -> Boolean =
    ShouldRunIfNotInProgressAndNoResult as (OperationStateDescriptor<T>) -> Boolean

// Same as the variant below with previous results always cleared.
inline fun <VM : AndroidViewModel, T> VM.runOperation(
    operationRunner: ViewModelOperationRunner<T, VM>,
    crossinline shouldRunCondition: (OperationStateDescriptor<T>) -> Boolean = { !it.inProgress && !it.hasResult },
    crossinline liveDataGetter: () -> MutableLiveData<OperationStateDescriptor<T>>
) {
    // Passing true explicitly makes the call resolve to the four-parameter overload rather than
    // back to this one.
    runOperation(operationRunner, shouldRunCondition, liveDataGetter, true)
}


// Marks the operation as in progress, runs it in the view model scope and publishes the outcome.
// A NoResultException ends the operation without reporting it as an error.
inline fun <VM : AndroidViewModel, T> VM.runOperation(
        operationRunner: ViewModelOperationRunner<T, VM>,
        crossinline shouldRunCondition: (OperationStateDescriptor<T>) -> Boolean = { !it.inProgress && !it.hasResult },
        crossinline liveDataGetter: () -> MutableLiveData<OperationStateDescriptor<T>>,
        clearPrevResults: Boolean = true
) {
    // The LiveData must already hold a non-null descriptor, or the !! throws before anything runs.
    // The default condition skips the run while one is in progress or once a result exists.
    if (shouldRunCondition(liveDataGetter().value!!)) {
        // The state is captured before it is overwritten, so the failure callback can restore the
        // old result later.
        val prev = liveDataGetter().value!!

        if (clearPrevResults) {
            val descriptor = OperationStateDescriptor<T>(true)
            // setValue is only allowed on the main thread. postValue delivers later, so a check
            // made right after a background call may still see the old state.
            if (isOnMainThread())
                liveDataGetter().value = descriptor
            else
                liveDataGetter().postValue(descriptor)
        } else {
            // Keeps the old result visible while the new run is in progress.
            val descriptor = OperationStateDescriptor<T>(true, prev.result, prev.hasResult)
            if (isOnMainThread())
                liveDataGetter().value = descriptor
            else
                liveDataGetter().postValue(descriptor)
        }

        // Hooks run in a fixed order: onSuccess or onFailure, then the state write, then
        // afterSuccess or afterFailure.
        launchWithTryCatch(
                { operationRunner.run(getApplication(), this, this@runOperation) },
                operationRunner.logTag(),
                operationRunner.name(),
                { result ->
                    operationRunner.onSuccess(result!!, this@runOperation)
                    // A null result fails the !! above before any state is published.
                    val descriptor = OperationStateDescriptor<T>(false, result, true)
                    if (isOnMainThread()) liveDataGetter().value = descriptor
                    else liveDataGetter().postValue(descriptor)
                    operationRunner.afterSuccess(result, this@runOperation)
                },
                { error: Throwable ->
                    operationRunner.onFailure(error, this@runOperation)
                    if (clearPrevResults) {
                        // NoResultException ends the run as empty and idle, with no error
                        // recorded.
                        if (error is NoResultException) {
                            val descriptor = OperationStateDescriptor<T>(false)
                            if (isOnMainThread())
                                liveDataGetter().value = descriptor
                            else
                                liveDataGetter().postValue(descriptor)
                        } else {
                            val descriptor = OperationStateDescriptor<T>(false,
                                    null, false, error)
                            if (isOnMainThread())
                                liveDataGetter().value = descriptor
                            else
                                liveDataGetter().postValue(descriptor)
                        }
                    } else {
                        // Example: the previous state held result R with hasResult true, and the
                        // run fails with an IOException. The new state is (false, R, true, error).
                        // A NoResultException gives the same state without the error.
                        val descriptor = if (error is NoResultException) {
                            OperationStateDescriptor<T>(false,
                                    prev.result, prev.hasResult)
                        } else {
                            OperationStateDescriptor<T>(false,
                                    prev.result, prev.hasResult, error)
                        }
                        if (isOnMainThread())
                            liveDataGetter().value = descriptor
                        else
                            liveDataGetter().postValue(descriptor)
                    }
                    operationRunner.afterFailure(error, this@runOperation)
                },
                viewModelScope
        )
    }
}

// Variant that reads and writes the operation state through the given getter and setter.
inline fun <VM : AndroidViewModel, T> VM.runOperation(
        crossinline operationSetter: (OperationStateDescriptor<T>) -> Unit,
        crossinline operationGetter: () -> OperationStateDescriptor<T>,
        operationRunner: ViewModelOperationRunner<T, VM>,
        crossinline shouldRunCondition: (OperationStateDescriptor<T>) -> Boolean,
        clearPrevResults: Boolean = true
) {
    // Unlike the LiveData variants, this one makes no thread choice, so the setter must handle the
    // thread it is called from.
    if (!shouldRunCondition(operationGetter())) {
        return
    }
    // The snapshot is read after the condition passes and before the in-progress write, which the
    // non-clearing branches rely on.
    val prev = operationGetter()

    if (clearPrevResults)
        operationSetter(OperationStateDescriptor<T>(true))
    else
        operationSetter(OperationStateDescriptor<T>(true, prev.result, prev.hasResult))

    launchWithTryCatch(
            { operationRunner.run(getApplication(), this, this@runOperation) },
            operationRunner.logTag(), operationRunner.name(),
            { result ->
                operationRunner.onSuccess(result!!, this@runOperation)
                // The setter runs on whatever thread the success callback uses.
                operationSetter(OperationStateDescriptor<T>(false, result, true))

                operationRunner.afterSuccess(result, this@runOperation)
            },
            { error: Throwable ->
                operationRunner.onFailure(error, this@runOperation)

                if (clearPrevResults) {
                    if (error is NoResultException) operationSetter(OperationStateDescriptor<T>(false))
                    else {
                        operationSetter(OperationStateDescriptor<T>(false, null, false, error))
                    }
                } else if (error is NoResultException) {
                    operationSetter(OperationStateDescriptor<T>(false, prev.result, prev.hasResult))
                } else {
                    operationSetter(OperationStateDescriptor<T>(false, prev.result, prev.hasResult, error))
                }

                // afterFailure sees the state already written by the setter.
                operationRunner.afterFailure(error, this@runOperation)
            },
            viewModelScope
    )
}
