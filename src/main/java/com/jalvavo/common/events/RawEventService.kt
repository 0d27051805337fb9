package com.jalvavo.common.events

import android.content.Context
import com.jalvavo.model.RawEvent

/**
 * Defines the method for enqueuing the [RawEvent] objects for scheduled saving and sync.
 *
 */
interface RawEventService {
    /**
     * Enqueue the raw event, so it can be scheduled for saving to the repo.
     *
     * This operation is asynchronous. The event will be attempted to be scheduled
     * immediately. However the scheduling confirmation is not guaranteed with this method.
     *
     * It is recommended to provide the context of the owner `this` caller to account for
     * the context lifecycle and for precise determination of the call context.
     *
     * @param event event to save.
     * @param context context to schedule event on.
     */
    fun saveEvent(event: RawEvent,
                  context: Context?)
}
