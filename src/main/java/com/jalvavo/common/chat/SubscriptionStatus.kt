/*
 * States a subscription watcher can hold; SubscriptionManager sets Active and Failed.
 */
package com.jalvavo.common.chat

enum class SubscriptionStatus {
    Active,
    Canceled,
    Failed
}
