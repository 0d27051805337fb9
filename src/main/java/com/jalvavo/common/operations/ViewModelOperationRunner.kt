/*
 * Contract for a named, serializable unit of work that runs against a ViewModel. run suspends to
 * produce a result of type T. The four success and failure hooks default to doing nothing, so an
 * implementation overrides only the ones it needs.
 */
package com.jalvavo.common.operations

import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

interface ViewModelOperationRunner <T, VM: ViewModel> : Serializable {

    fun name(): String

    fun logTag(): String

    @Throws(NoResultException::class, InterruptedException::class)
    suspend fun run(context: Context, scope: CoroutineScope, model: VM): T

    fun onSuccess(res: T, model: VM) { }

    fun afterSuccess(res: T, model: VM) { }

    fun onFailure(t: Throwable, model: VM) { }

    fun afterFailure(t: Throwable, model: VM) { }

}
