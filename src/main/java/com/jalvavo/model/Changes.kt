package com.jalvavo.model

/**
 * Each updated entry pairs two T values; every collection defaults to empty.
 */
data class Changes<T> (
        val added: Collection<T> = emptyList(),
        val removed: Collection<T> = emptyList(),
        val updated: Collection<Pair<T, T>> = emptyList())

/**
 * Checks if there is any change matching [predicate]
 */
fun <T> Changes<T>.hasChanges(predicate: (T) -> Boolean): Boolean {
    // An update counts when either its old or its new version matches the predicate.
    return added.any(predicate) ||
            removed.any(predicate) ||
            updated.any { predicate(it.first) || predicate(it.second) }
}

/**
 * Detects the changes between two collections
 *
 * @param previousList The previous collection. If left to null then we assume we only have added items
 * @param newList The new collection. If left to null then we assume we only have removed items
 * @param idExtractor A function to get the id from an object. This is used to match the two items together
 * @param changeDetector A function that detects if two items are different. No need to check the ids here
 *
 * @return The changes as a [Changes] object
 */
fun <T> detectChanges(
    previousList: Collection<T>?,
    newList: Collection<T>?,
    idExtractor: (T) -> Any?,
    changeDetector: (old: T, new: T) -> Boolean
): Changes<T> {

    // When both lists are null or empty this yields an empty result, and changeDetector is never
    // called.
    if (previousList.isNullOrEmpty()) return Changes(added = newList ?: emptyList())
    if (newList.isNullOrEmpty()) return Changes(removed = previousList)

    // associateBy keeps the last element for a duplicate id, so earlier duplicates are dropped
    // from every result.
    val previousIds = previousList.associateBy(idExtractor)
    val newIds = newList.associateBy(idExtractor)

    val removedIds = previousIds.keys - newIds.keys
    val addedIds = newIds.keys - previousIds.keys
    val matchingIds = previousIds.keys.intersect(newIds.keys)

    // Keys come from the maps themselves, so these lookups always find a value.
    val removed = removedIds.map { previousIds[it]!! }
    val added = addedIds.map { newIds[it]!! }
    // changeDetector only sees pairs whose id exists in both lists.
    val updated = matchingIds.map { previousIds[it]!! to newIds[it]!! }
        .filter { (old, new) -> changeDetector(old, new) }

    return Changes(added = added, removed = removed, updated = updated)
}
