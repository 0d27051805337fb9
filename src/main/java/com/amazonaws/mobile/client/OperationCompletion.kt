/*
 * Result callback for an operation that can succeed or fail.
 */
package com.amazonaws.mobile.client

interface OperationCompletion {
    fun onSuccess()
    fun onFailure(error: Throwable?)
}
