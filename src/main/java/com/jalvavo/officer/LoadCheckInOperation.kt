/*
 * Fetches the most recent check-in for the view model's parole through the officer manager. It
 * throws if authentication fails. A null result means no check-in was found.
 */
package com.jalvavo.officer

import com.jalvavo.common.operations.ViewModelOperationRunner
import com.jalvavo.model.CheckIn
import kotlinx.coroutines.CoroutineScope

class LoadCheckInOperation : ViewModelOperationRunner<CheckIn?, ParoleViewModel> {
    override fun logTag(): String = "ParoleActivity"

    override fun name(): String = "loadLastCheckIn"

    override suspend fun run(context: android.content.Context, scope: CoroutineScope, model: ParoleViewModel): CheckIn? {
        return (applicationResources().officerManager(context)
                ?: throw Exception("Not authenticated to load officer manager")).loadLastCheckIn(model.parole)
    }
}
