/*
 * Backs an officer dashboard screen by loading the officer and their paroles and exposing each
 * load as an OperationStateDescriptor in LiveData, plus a parole list filtered by risk level.
 * initialize first publishes a locally stored officer, if one exists and no officer result is held
 * yet, and then starts both loads. Each load picks a run rule from the reload flag, publishes an
 * in-progress state that keeps the previous result, and runs its operation in viewModelScope
 * through launchWithTryCatch. It then publishes a success or failure state. filterParoles combines
 * the loaded paroles with the selected risk level to fill filteredParoles.
 */
package com.jalvavo.officer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavo.common.operations.NoResultException
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.common.operations.shouldRunIfNotInProgress
import com.jalvavo.common.operations.shouldRunIfNotInProgressAndNoResult
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.launchWithTryCatch
import com.jalvavo.model.Officer
import com.jalvavo.model.Parole
import com.jalvavo.model.RiskLevel

class OfficerDashboardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both descriptors start non-null, and the load methods rely on that when they read value with
     * !!.
     */
    val loadOfficerOperation = MutableLiveData<OperationStateDescriptor<Officer>>(OperationStateDescriptor(inProgress = false))
    val loadParolesOperation = MutableLiveData<OperationStateDescriptor<List<Parole>>>(OperationStateDescriptor(inProgress = false))

    /**
     * Written only by filterParoles, and it holds null when the paroles passed to it are null.
     */
    val filteredParoles = MutableLiveData<List<Parole>>(emptyList())

    /**
     * Set to true only by listLoaded; nothing in this class resets it.
     */
    var isListLoaded: Boolean  = false
        private set

    /**
     * Null means no risk filter, so filterParoles passes the whole list through.
     */
    private var riskLevel: RiskLevel? = null

    var isWelcomeShown: Boolean = false
        private set

    fun initialize(reload: Boolean) {
        //If there is dashboard data then populate it first for a snappy UI
        if (loadOfficerOperation.value?.result == null) {
            val officer = OfficerManagerUtils.loadOfficer(getApplication())
            if (officer != null) {
                loadOfficerOperation.value = OperationStateDescriptor(inProgress = false, result = officer, hasResult = true)
            }
        }

        loadOfficer(reload)
        loadParoles(reload)
    }

    fun listLoaded() {
        isListLoaded = true
    }

    internal fun loadParoles(reload: Boolean) {

        // Without officer settings the method returns before changing any parole state.
        val officerSettings = OfficerManagerUtils.getOfficerSettings(getApplication()) ?: return

        val operation = LoadOfficerParoles(officerSettings.officerId)

        //State rules election
        val shouldRun: (OperationStateDescriptor<List<Parole>>) -> Boolean = if (reload) shouldRunIfNotInProgress() else shouldRunIfNotInProgressAndNoResult()

        // The rule is checked against the current descriptor, so a load already in progress is not
        // started a second time.
        if (shouldRun(loadParolesOperation.value!!)) {
            val oldState = loadParolesOperation.value!!
            // The old result is carried into the in-progress state, so observers can keep showing
            // the previous list while loading.
            val inProgressState = OperationStateDescriptor(inProgress = true, hasResult = oldState.hasResult, result = oldState.result)
            // LiveData allows setValue only on the main thread, so other threads go through
            // postValue, which delivers the value later.
            if (isOnMainThread()) loadParolesOperation.value = inProgressState else loadParolesOperation.postValue(inProgressState)

            // Previous results are kept when the operation fails
            val clearPrevResults = false

            launchWithTryCatch(
                {
                    // The operation receives the coroutine scope and this ViewModel, so it can
                    // call back into it.
                    operation.run(getApplication(), this, this@OfficerDashboardViewModel)
                },
                operation.logTag(),
                operation.name(),
                { result ->
                    operation.onSuccess(result!!, this@OfficerDashboardViewModel)
                    val successState = OperationStateDescriptor(inProgress = false, result = result, hasResult = true)
                    if (isOnMainThread()) loadParolesOperation.value = successState else loadParolesOperation.postValue(successState)
                    operation.afterSuccess(result, this@OfficerDashboardViewModel)
                },
                { error ->
                    operation.onFailure(error, this@OfficerDashboardViewModel)
                    // Example: if 3 paroles were loaded and a later reload fails with an
                    // IOException, the state keeps those 3 paroles and adds the error. A
                    // NoResultException keeps the 3 paroles without recording an error.
                    val failureState: OperationStateDescriptor<List<Parole>> = if (clearPrevResults) {
                        if (error is NoResultException) {
                            OperationStateDescriptor(inProgress = false)
                        } else {
                            OperationStateDescriptor(inProgress = false, error = error)
                        }
                    } else if (error !is NoResultException) {
                        OperationStateDescriptor(inProgress = false, result = oldState.result, hasResult = oldState.hasResult, error = error)
                    } else {
                        OperationStateDescriptor(inProgress = false, result = oldState.result, hasResult = oldState.hasResult)
                    }
                    if (isOnMainThread()) loadParolesOperation.value = failureState else loadParolesOperation.postValue(failureState)

                    operation.afterFailure(error, this@OfficerDashboardViewModel)
                },
                viewModelScope
            )
        }
    }

    /**
     * The list is refiltered only when the level changes, so choosing the same level twice filters
     * once.
     */
    fun updateRiskLevel(riskLevel: RiskLevel?) {
        if (riskLevel != this.riskLevel) {
            this.riskLevel = riskLevel

            filterParoles()
        }
    }

    fun riskLevel(): RiskLevel? = riskLevel

    /**
     * Filters whatever parole result is held at the moment, which is null before the first
     * successful load.
     */
    fun filterParoles() {
        filterParoles(loadParolesOperation.value?.result)
    }

    /**
     * Example: with paroles A at HIGH and B at LOW and riskLevel HIGH, the result is [A]. With
     * riskLevel null, both are kept.
     */
    fun filterParoles(paroles: List<Parole>?) {
        var filteredList: List<Parole>? = paroles

        riskLevel?.let { risk ->
            filteredList = paroles?.filter { it.currentRiskLevel == risk }
        }

        // This uses setValue, so callers must be on the main thread.
        filteredParoles.value = filteredList
    }

    fun welcomeShown() {
        isWelcomeShown = true
    }

    /**
     * Follows the same state steps as loadParoles, but for the officer descriptor and without an
     * officer settings check.
     */
    private fun loadOfficer(reload: Boolean) {

        val operation = LoadOfficerOperation()

        //State rules election
        val shouldRun: (OperationStateDescriptor<Officer>) -> Boolean = if (reload) shouldRunIfNotInProgress() else shouldRunIfNotInProgressAndNoResult()

        if (shouldRun(loadOfficerOperation.value!!)) {
            val oldState = loadOfficerOperation.value!!
            val inProgressState = OperationStateDescriptor(inProgress = true, hasResult = oldState.hasResult, result = oldState.result)
            if (isOnMainThread()) loadOfficerOperation.value = inProgressState else loadOfficerOperation.postValue(inProgressState)

            // Previous results are kept when the operation fails
            val clearPrevResults = false

            launchWithTryCatch(
                {
                    operation.run(getApplication(), this, this@OfficerDashboardViewModel)
                },
                operation.logTag(),
                operation.name(),
                { result ->
                    operation.onSuccess(result!!, this@OfficerDashboardViewModel)
                    val successState = OperationStateDescriptor(inProgress = false, result = result, hasResult = true)
                    if (isOnMainThread()) loadOfficerOperation.value = successState else loadOfficerOperation.postValue(successState)
                    operation.afterSuccess(result, this@OfficerDashboardViewModel)
                },
                { error ->
                    operation.onFailure(error, this@OfficerDashboardViewModel)
                    val failureState: OperationStateDescriptor<Officer> = if (clearPrevResults) {
                        if (error is NoResultException) {
                            OperationStateDescriptor(inProgress = false)
                        } else {
                            OperationStateDescriptor(inProgress = false, error = error)
                        }
                    } else if (error !is NoResultException) {
                        OperationStateDescriptor(inProgress = false, result = oldState.result, hasResult = oldState.hasResult, error = error)
                    } else {
                        OperationStateDescriptor(inProgress = false, result = oldState.result, hasResult = oldState.hasResult)
                    }
                    if (isOnMainThread()) loadOfficerOperation.value = failureState else loadOfficerOperation.postValue(failureState)

                    operation.afterFailure(error, this@OfficerDashboardViewModel)
                },
                viewModelScope
            )
        }
    }

}
