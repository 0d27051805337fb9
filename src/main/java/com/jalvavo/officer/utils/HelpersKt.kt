/*
 * Runs a block with the officer manager for a context as receiver, throwing instead of returning
 * null when none is available.
 */
package com.jalvavo.officer.utils

import android.content.Context
import com.jalvavo.officer.OfficerManager
import com.jalvavo.officer.applicationResources

inline fun <R> runOnOfficerManagerOrFail(context: Context, block: OfficerManager.() -> R): R {
    val mngr: OfficerManager = applicationResources().officerManager(context)
        ?: throw Exception("Not authenticated to load officer manager")

    return mngr.block()
}
