/*
 * Adapts optional lambdas to OperationCompletion; onFailure ignores the error value.
 */
package com.amazonaws.mobile.client

class OperationCompletionImpl(private val onSuccess: (() -> Unit)?, private val onFailure: (() -> Unit)?) : OperationCompletion {
    override fun onSuccess() { onSuccess?.invoke() }
    override fun onFailure(error: Throwable?) { onFailure?.invoke() }
}
