package com.jalvavo.common.workers

/**
 * Result of the stored data.
 *
 * Used to determine whether the data has been changed and the [D] value before the storage.
 *
 * @property hasChanges if the stored data has changes.
 * @property prevValue the [D] value before stored.
 */
data class StoreDataResult<D>(val hasChanges: Boolean, val prevValue: D?)
