package com.jalvavo.common.events

import android.content.Context
import com.jalvavo.common.applicationResources
import com.jalvavo.common.cache.asyncSaveOperations
import com.jalvavo.common.cache.coroutineAsyncSaveOperations
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.deviceInfo
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType

/**
 * Base implementation of the event service that allows event enhancement.
 *
 */
abstract class BaseRawEventService : 
    RawEventService {
    /**
     * Enqueue the raw event, so it can be scheduled for saving to the repo.
     *
     * This operation is asynchronous. The event will be attempted to be scheduled
     * immediately. However the scheduling confirmation is not guaranteed with this method.
     *
     * If [context] is `null`, the application context is used instead.
     *
     * An event will be saved only if [enhanceEvent] reports that it could be associated
     * with a Case or Participant; otherwise the event is ignored.
     *
     * @param event event to save.
     * @param context context to schedule event on.
     */
    override fun saveEvent(
      event: RawEvent,
      context: Context?
    ) {
        // Only the application context is passed on. A null context, or one with no application
        // context, falls back to applicationResources().context.
        val localContext = context?.applicationContext
        saveEventImpl(event, localContext ?: applicationResources().context)
    }

    private fun saveEventImpl(
      event: RawEvent,
      context: Context
    ) {
        try {
            val enhanced =
              enhanceEvent(
                event,
                context
              )
            // The base enhanceEvent always returns false, so unless a subclass overrides it, every
            // event is dropped here.
            if (!enhanced) {
                TrackerLog.d(
                    "RawEventService",
                    "Event has no caseId and will not be saved (since there is no way to associate it " +
                      "with the Case or Participant"
                )
                return
            }

            // deviceInfo is filled only when absent. If that fails, the error is logged and the
            // event is still saved without it.
            if (event.deviceInfo == null) {
                try {
                    event.deviceInfo =
                      deviceInfo(context)
                } catch (e: Exception) {
                    TrackerLog.e(
                        "RawEventService",
                        "Failed to set devices info",
                        e
                    )
                }
            }

            // RawEventType.valueOf throws for a type name not in the enum. The outer catch logs
            // that and the event is not saved. Important types use asyncSaveOperations, all others
            // the coroutine variant.
            val important =
                RawEventType.valueOf(event.type).important
            if (important) {
                asyncSaveOperations().saveRecord(
                  event,
                  context
                )
            } else {
                coroutineAsyncSaveOperations().saveRecord(
                  event,
                  context
                )
            }
        } catch (e: Exception) {
            // catching also the unchecked exceptions
            val message =
                "Failed to enqueue event, $event"
            // Any failure, including one thrown by enhanceEvent, is logged with the event and
            // swallowed. The caller gets no signal.
            TrackerLog.e("RawEventService", message, e)
        }
    }

    /**
     * The optional method to attach correspondent caseId, participantItemId to the event.
     *
     * The enhancement should not fail, catch exceptions and report correspondent
     * error using [TrackerLog.e]
     * @param event
     * @return boolean flag indicating if event can be enhanced with caseId or participant.
     */
    open fun enhanceEvent(
      event: RawEvent,
      context: Context?
    ): Boolean {
        return false
    }
}
