/*
 * Shared string constants for a device-token action and a chat push key.
 */
package com.jalvavo.common

const val NewDeviceTokenAction = "JALVAVO_NEW_DEVICE_TOKEN"
const val ChatPushNotificationKey = "Chat_NewMsgs"
