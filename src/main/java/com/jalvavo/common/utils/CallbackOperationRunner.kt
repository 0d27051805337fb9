/*
 * A contract for starting an operation that reports its result through OperationCallback.
 */
package com.jalvavo.common.utils

interface CallbackOperationRunner<T> {
    fun run(callback: OperationCallback<T>)
}
