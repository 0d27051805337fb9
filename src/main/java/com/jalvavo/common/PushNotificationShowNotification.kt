/*
 * Result asking to show a notification, with title and content string resources that default to
 * the library's defaults.
 */
package com.jalvavo.common

data class PushNotificationShowNotification(
        val notificationTitleRes: Int = R.string.avoid_fcm_deprioritizing_notification_title_default,
        val notificationTitleDescription: Int = R.string.avoid_fcm_deprioritizing_notification_content_default
) : PushNotificationUIInteractionResult()
