/*
 * Singleton result meaning the push-notification UI interaction was shown.
 */
package com.jalvavo.common

object PushNotificationInteractionShown : PushNotificationUIInteractionResult()
