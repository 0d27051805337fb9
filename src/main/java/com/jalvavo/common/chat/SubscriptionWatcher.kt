/*
 * Pairs a chat subscription type and its changeable status with the Apollo handle that stops it.
 */
package com.jalvavo.common.chat

import com.apollographql.apollo.internal.util.Cancelable

data class SubscriptionWatcher(
    val subscription: ChatSubscription,
    var status: SubscriptionStatus,
    val cancellable: Cancelable
) {
    fun cancel() {
        cancellable.cancel()
    }
}
