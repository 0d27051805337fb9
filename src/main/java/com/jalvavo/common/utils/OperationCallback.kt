/*
 * Receives an operation's outcome, either a result value or the failure's throwable.
 */
package com.jalvavo.common.utils

interface OperationCallback<in T> {
    fun onSuccess(value: T)

    fun onFailure(throwable: Throwable)
}
