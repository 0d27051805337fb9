/*
 * Pulls items one by one from an IteratorAdapter: each result goes to callBack and triggers
 * process again, until hasNext is false and onNoMoreResults fires. Errors are forwarded and end
 * the loop.
 */
package com.jalvavo.common.chat

class CallBackIterator<T>(private val iteratorAdapter: IteratorAdapter<T>, val callBack: CallBack<T>) {

    private val internalCallback: CallBack<T> = object : CallBack<T> {
        override fun onResult(result: T) {
            callBack.onResult(result)
            process()
        }

        override fun onError(e: Throwable) {
            callBack.onError(e)
        }

        override fun onNoMoreResults() {
            super.onNoMoreResults()
        }
    }

    fun process() {
        if (iteratorAdapter.hasNext()) {
            iteratorAdapter.next(internalCallback)
        } else {
            callBack.onNoMoreResults()
        }
    }
}
