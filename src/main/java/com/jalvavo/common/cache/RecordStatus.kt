/*
 * States of a stored record, three of which are flagged as failures.
 */
package com.jalvavo.common.cache

enum class RecordStatus(val isFailure: Boolean = false) {
    stored, queued, syncFailed(true), enqueueFailed(true), synced, cleanupRequired, fatalFailure(true)
}
