/*
 * Joins the chat channels listed in newly refreshed ChatData and saves only the channels it
 * actually joined to ChatDataStore, which it also reports to the DataRefresher base as the local
 * store.
 */
package com.jalvavo.officer.workers

import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.DataRefresher
import com.jalvavo.common.workers.LocalDataStore
import com.jalvavo.officer.chat.ChatConnectorActions

object ChatListDataRefresher : DataRefresher<ChatData>() {

    override fun logTag() = "ChatListDataRefrWrkr"

    override fun localStore(): LocalDataStore<ChatData> = ChatDataStore

    override fun applyData(prevData: ChatData?, data: ChatData) {
        TrackerLog.i(logTag(), "Joining to #${data.chatItems} channels")
        val joinResult = ChatConnectorActions.joinChannels(data.chatItems)
        val joinedChannels = joinResult.first
        val joinFailures = joinResult.second
        if (joinFailures.isNotEmpty()) {
            TrackerLog.i(logTag(), "Failed to Joins to such channels: $joinFailures")
        }

        // intersect returns a set of the items found in both lists, so duplicates drop out; for
        // example, requested [A, B, C] with joined [C, A] stores A and C, ordered by caseId.
        val joinedAndValid = data.chatItems
            .intersect(joinedChannels)
            .toMutableList()
            .sortedBy { it.caseId }
        localStore().storeData(ChatData(joinedAndValid))
    }

}
