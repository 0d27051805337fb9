@file:JvmName("RawEventServiceKt")

package com.jalvavo.common.events

import com.jalvavo.common.BaseApplication

private const val TAG = "RawEventService"

/**
 * Returns the application's [RawEventService], that can be used to
 * enqueue [com.jalvavo.model.RawEvent] for asynchronous model of save.
 */
fun rawEventService(): RawEventService =
    BaseApplication.rawEventService
