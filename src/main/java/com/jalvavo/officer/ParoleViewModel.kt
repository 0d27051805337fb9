/*
 * Holds the screen state for one Parole and runs three background operations. Each operation is
 * exposed as a LiveData of OperationStateDescriptor, which observers read for in-progress, result
 * and error. Every public method follows the same path: check the current state, publish an
 * in-progress state, then launch the runner's work in viewModelScope through launchWithTryCatch.
 * When the work ends, the runner's hooks are called around publishing the final success or failure
 * state. The check-in load is gated on both inProgress and hasResult, while the two "now" actions
 * use shouldRunIfNotInProgress as their gate.
 */
package com.jalvavo.officer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavo.common.livedata.SingleLiveEvent
import com.jalvavo.common.operations.NoResultException
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.common.operations.shouldRunIfNotInProgress
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.launchWithTryCatch
import com.jalvavo.model.CheckIn
import com.jalvavo.model.Parole

/**
 * Being an AndroidViewModel gives the runners the Application through getApplication, and
 * viewModelScope cancels any launched work when the model is cleared.
 */
class ParoleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Parole this model works on. It must be assigned before anything reads it, or Kotlin
     * throws UninitializedPropertyAccessException. The model itself is handed to each runner's
     * run.
     */
    lateinit var parole: Parole

    /**
     * Seeded with a descriptor at construction so value is not null when initialize reads it with
     * !!. It holds the loaded CheckIn once a load succeeds.
     */
    val loadCheckInOperation: MutableLiveData<OperationStateDescriptor<CheckIn>> = MutableLiveData<OperationStateDescriptor<CheckIn>>().apply {
        value = OperationStateDescriptor()
    }

    /**
     * Built the same way as the load state but typed Unit, so a success carries no data beyond
     * hasResult being true. It is created as a SingleLiveEvent while exposed as MutableLiveData.
     */
    val locateNowOperation: MutableLiveData<OperationStateDescriptor<Unit>> = SingleLiveEvent<OperationStateDescriptor<Unit>>().apply {
        value = OperationStateDescriptor()
    }

    /**
     * Same shape and seeding as locateNowOperation, used for the check-in action.
     */
    val checkInNowOperation: MutableLiveData<OperationStateDescriptor<Unit>> = SingleLiveEvent<OperationStateDescriptor<Unit>>().apply {
        value = OperationStateDescriptor()
    }

    /**
     * Starts the check-in load only when no run is in flight and no result is held. Example: from
     * a state with inProgress and hasResult both false, a run that succeeds with check-in c
     * publishes (false, c, true), and later calls then return at once. A run that fails instead
     * publishes hasResult false, so the next call tries again.
     */
    fun initialize() {
        LoadCheckInOperation().let { runner ->
            val current = loadCheckInOperation.value!!
            if (!current.inProgress && !current.hasResult) {
                // Captured before the in-progress state replaces the value, so the failure handler
                // can refer to the result held before this run.
                val prevSnapshot = loadCheckInOperation.value!!
                // a failure drops any previous result
                val clearPrevResults = true
                // LiveData.setValue may only be called on the main thread. Off that thread the
                // state goes through postValue, which delivers it later on the main thread. The
                // same split repeats for every state change below.
                if (isOnMainThread()) {
                    loadCheckInOperation.value = OperationStateDescriptor(true)
                } else {
                    loadCheckInOperation.postValue(OperationStateDescriptor(true))
                }
                // The first lambda does the work with the Application, the coroutine scope and
                // this model. The lambdas taking result and error handle the two outcomes, and the
                // runner's log tag and name are passed alongside them.
                launchWithTryCatch(
                    { runner.run(getApplication<Application>(), this, this@ParoleViewModel) },
                    runner.logTag(),
                    runner.name(),
                    { result ->
                        runner.onSuccess(result!!, this)
                        // onSuccess has already run at this point, so it still sees the
                        // in-progress state. The new descriptor marks the run finished, carrying
                        // the result with hasResult true.
                        if (isOnMainThread()) {
                            loadCheckInOperation.value = OperationStateDescriptor(false, result, true)
                        } else {
                            loadCheckInOperation.postValue(OperationStateDescriptor(false, result, true))
                        }
                        // Runs once the new state has been set or posted. When postValue was used,
                        // observers may receive that state after this hook returns.
                        runner.afterSuccess(result, this)
                    },
                    { error ->
                        runner.onFailure(error, this)
                        if (clearPrevResults) {
                            // A NoResultException ends the run with a plain finished state that
                            // carries no error, so it is not reported as a failure. Any other
                            // error is stored in the descriptor, with the result cleared and
                            // hasResult false.
                            if (error is NoResultException) {
                                if (isOnMainThread()) {
                                    loadCheckInOperation.value = OperationStateDescriptor(false)
                                } else {
                                    loadCheckInOperation.postValue(OperationStateDescriptor(false))
                                }
                            } else {
                                if (isOnMainThread()) {
                                    loadCheckInOperation.value = OperationStateDescriptor(false, null, false, error)
                                } else {
                                    loadCheckInOperation.postValue(OperationStateDescriptor(false, null, false, error))
                                }
                            }
                        } else if (error !is NoResultException) {
                            if (isOnMainThread()) {
                                loadCheckInOperation.value = OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult, error)
                            } else {
                                loadCheckInOperation.postValue(OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult, error))
                            }
                        } else {
                            if (isOnMainThread()) {
                                loadCheckInOperation.value = OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult)
                            } else {
                                loadCheckInOperation.postValue(OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult))
                            }
                        }
                        // Like afterSuccess, this hook runs only after the failure state has been
                        // set or posted.
                        runner.afterFailure(error, this)
                    },
                    viewModelScope
                )
            }
        }
    }

    /**
     * Unlike initialize, the run is gated by shouldRunIfNotInProgress applied to the current
     * state, not by the inProgress and hasResult test. Each run replaces the state with an
     * in-progress descriptor and then with a success or failure descriptor, following the same
     * rules as the load.
     */
    fun locateNow() {
        LocateNowOperation().let { runner ->
            if (shouldRunIfNotInProgress<Unit>()(locateNowOperation.value!!)) {
                val prevSnapshot = locateNowOperation.value!!
                // a failure drops any previous result
                val clearPrevResults = true
                if (isOnMainThread()) {
                    locateNowOperation.value = OperationStateDescriptor(true)
                } else {
                    locateNowOperation.postValue(OperationStateDescriptor(true))
                }
                launchWithTryCatch(
                    { runner.run(getApplication<Application>(), this, this@ParoleViewModel) },
                    runner.logTag(),
                    runner.name(),
                    { result ->
                        runner.onSuccess(result!!, this)
                        if (isOnMainThread()) {
                            locateNowOperation.value = OperationStateDescriptor(false, result, true)
                        } else {
                            locateNowOperation.postValue(OperationStateDescriptor(false, result, true))
                        }
                        runner.afterSuccess(result, this)
                    },
                    { error ->
                        runner.onFailure(error, this)
                        if (clearPrevResults) {
                            // For this Unit operation, both success and a NoResultException end
                            // with inProgress false. They differ only in hasResult, which is true
                            // after success and false here.
                            if (error is NoResultException) {
                                if (isOnMainThread()) {
                                    locateNowOperation.value = OperationStateDescriptor(false)
                                } else {
                                    locateNowOperation.postValue(OperationStateDescriptor(false))
                                }
                            } else {
                                if (isOnMainThread()) {
                                    locateNowOperation.value = OperationStateDescriptor(false, null, false, error)
                                } else {
                                    locateNowOperation.postValue(OperationStateDescriptor(false, null, false, error))
                                }
                            }
                        } else if (error !is NoResultException) {
                            if (isOnMainThread()) {
                                locateNowOperation.value = OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult, error)
                            } else {
                                locateNowOperation.postValue(OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult, error))
                            }
                        } else {
                            if (isOnMainThread()) {
                                locateNowOperation.value = OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult)
                            } else {
                                locateNowOperation.postValue(OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult))
                            }
                        }
                        runner.afterFailure(error, this)
                    },
                    viewModelScope
                )
            }
        }
    }

    /**
     * Same flow as locateNow, but it writes to checkInNowOperation. The launched work is tied to
     * viewModelScope, so it stops if the model is cleared while the check-in is in flight.
     */
    fun checkInNow() {
        CheckInNowOperation().let { runner ->
            if (shouldRunIfNotInProgress<Unit>()(checkInNowOperation.value!!)) {
                val prevSnapshot = checkInNowOperation.value!!
                // a failure drops any previous result
                val clearPrevResults = true
                if (isOnMainThread()) {
                    checkInNowOperation.value = OperationStateDescriptor(true)
                } else {
                    checkInNowOperation.postValue(OperationStateDescriptor(true))
                }
                launchWithTryCatch(
                    { runner.run(getApplication<Application>(), this, this@ParoleViewModel) },
                    runner.logTag(),
                    runner.name(),
                    { result ->
                        runner.onSuccess(result!!, this)
                        if (isOnMainThread()) {
                            checkInNowOperation.value = OperationStateDescriptor(false, result, true)
                        } else {
                            checkInNowOperation.postValue(OperationStateDescriptor(false, result, true))
                        }
                        runner.afterSuccess(result, this)
                    },
                    { error ->
                        runner.onFailure(error, this)
                        if (clearPrevResults) {
                            if (error is NoResultException) {
                                if (isOnMainThread()) {
                                    checkInNowOperation.value = OperationStateDescriptor(false)
                                } else {
                                    checkInNowOperation.postValue(OperationStateDescriptor(false))
                                }
                            } else {
                                if (isOnMainThread()) {
                                    checkInNowOperation.value = OperationStateDescriptor(false, null, false, error)
                                } else {
                                    checkInNowOperation.postValue(OperationStateDescriptor(false, null, false, error))
                                }
                            }
                        } else if (error !is NoResultException) {
                            if (isOnMainThread()) {
                                checkInNowOperation.value = OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult, error)
                            } else {
                                checkInNowOperation.postValue(OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult, error))
                            }
                        } else {
                            if (isOnMainThread()) {
                                checkInNowOperation.value = OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult)
                            } else {
                                checkInNowOperation.postValue(OperationStateDescriptor(false, prevSnapshot.result, prevSnapshot.hasResult))
                            }
                        }
                        runner.afterFailure(error, this)
                    },
                    viewModelScope
                )
            }
        }
    }

}
