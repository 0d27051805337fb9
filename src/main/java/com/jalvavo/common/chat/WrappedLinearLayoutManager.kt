package com.jalvavo.common.chat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.utils.TrackerLog

/**
 * A LinearLayoutManager that logs the RecyclerView "Inconsistency detected" error instead of
 * crashing, which ChatFragment can cause by notifying an insert before the adapter's list changes.
 */
class WrappedLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            TrackerLog.e("WrappedLinearLayoutManager", "Inconsistency detected", e)
        }
    }
}
