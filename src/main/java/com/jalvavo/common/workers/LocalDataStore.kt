package com.jalvavo.common.workers

/**
 * Responsible for loading and storing data.
 *
 * @param D - type of the data
 */
interface LocalDataStore<D> {

    /**
     * Loads data from local storage.
     */
    fun loadData(): D?

    /**
     * Stores data to the local storage.
     *
     * @return instance of [StoreDataResult] which can be used to check
     * 1. if data has changed from the previous data.
     * 2. previous data that was stored.
     */
    fun storeData(data: D): StoreDataResult<D>
}
