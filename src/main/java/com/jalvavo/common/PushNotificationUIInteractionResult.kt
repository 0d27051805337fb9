/*
 * Closed set of outcomes for a push-notification UI interaction.
 */
package com.jalvavo.common

sealed class PushNotificationUIInteractionResult
