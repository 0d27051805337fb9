/*
 * Gathers every collection an IteratorAdapter yields into one list and hands it to
 * callBack.onResult once the adapter is exhausted. An empty adapter yields an empty list, and an
 * error reaches only onError.
 */
package com.jalvavo.common.chat

object CallBackListCollector {
    fun <T> collectItems(adapter: IteratorAdapter<Collection<T>>, callBack: CallBack<List<T>>) {
        val allItems = ArrayList<T>()
        CallBackIterator(adapter, object : CallBack<Collection<T>> {
            override fun onResult(result: Collection<T>) {
                allItems.addAll(result)
            }

            override fun onError(e: Throwable) {
                callBack.onError(e)
            }

            override fun onNoMoreResults() {
                callBack.onResult(allItems)
            }
        }).process()
    }
}
