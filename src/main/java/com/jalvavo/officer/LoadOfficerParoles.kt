/*
 * Fetches the parolees assigned to one officer, sorts them with LastNameFirstNameComparator, and
 * hands them to the dashboard view model. run throws when no officer manager is available, and
 * onSuccess marks the list as loaded before applying the model's filter to the results.
 */
package com.jalvavo.officer

import android.content.Context

import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.model.Parole

import kotlinx.coroutines.CoroutineScope

class LoadOfficerParoles(private val officerId: String) :
    ViewModelOperationRunner<List<Parole>, OfficerDashboardViewModel> {
    override fun logTag() = "LoadOfficerParoles"
    override fun name() = "LoadOfficerParoles"

    override suspend fun run(
        context: Context,
        scope: CoroutineScope,
        model: OfficerDashboardViewModel
    ) : List<Parole> {
        val officerManager = (applicationResources().officerManager(context))
            ?: throw Exception("Not authenticated to load officer manager")
        return officerManager.loadAssignedParoles(officerId)
            .sortedWith(LastNameFirstNameComparator)
    }

    override fun onSuccess(res: List<Parole>, model: OfficerDashboardViewModel) {
        model.listLoaded()
        model.filterParoles(res)
    }
}
