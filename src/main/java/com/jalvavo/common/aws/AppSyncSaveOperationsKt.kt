/*
 * Gives Java callers a static accessor for the AppSyncSaveOperations singleton.
 */
@file:JvmName("AppSyncSaveOperationsKt")

package com.jalvavo.common.aws

fun appSyncSaveOperations(): AppSyncSaveOperations {
    return AppSyncSaveOperations
}
