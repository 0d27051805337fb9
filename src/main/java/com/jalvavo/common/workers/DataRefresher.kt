package com.jalvavo.common.workers

import com.jalvavo.common.utils.TrackerLog

/**
 * Applies data to the existing app state.
 */
abstract class DataRefresher<D> {

    /**
     * Tag which represents this type of data refresher.
     */
    protected abstract fun logTag(): String

    /**
     * Returns local store where data should be saved to.
     */
    protected abstract fun localStore(): LocalDataStore<D>

    /**
     * Processes data received from server, stores it to local storage if needed and applies it to the existing app state.
     *
     * @param newData - new data fetched from the server
     */
    fun processData(newData: D) {
        val localStore = localStore()
        // storeData both saves and reports whether the value differed from the stored one, so
        // applyData runs only on a real change; prevValue may be null when nothing was stored
        // before.
        val result = localStore.storeData(newData)

        // data has changed, we need to apply it
        if (result.hasChanges) {
            TrackerLog.d(logTag(), "Data has changed, applying it")
            applyData(result.prevValue, newData)
        } else {
            TrackerLog.d(logTag(), "Data was not changed, skipping it")
        }
    }

    /**
     * Applies data fetched from server to the existing app state.
     *
     * @param prevData - data that was saved before
     * @param data - new data
     */
    protected abstract fun applyData(prevData: D?, data: D)
}
