package com.jalvavo.common.chat

interface CallBack<T> {
    fun onResult(result: T)
    fun onError(e: Throwable)
    /**
     * Optional end-of-sequence signal. Callers that only handle single results need not override
     * it.
     */
    fun onNoMoreResults() {
        // no ops default implementation
    }
}
