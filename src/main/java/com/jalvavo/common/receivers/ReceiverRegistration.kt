/*
 * Describes a broadcast receiver registration: id, accepted intents, receiver class and minimum
 * SDK level, O by default.
 */
package com.jalvavo.common.receivers

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Build

data class ReceiverRegistration<R : BroadcastReceiver>(
  val id: String,
  val intentFilter: IntentFilter,
  val receiverClass: Class<R>,
  val minSdkInt: Int = Build.VERSION_CODES.O
)
