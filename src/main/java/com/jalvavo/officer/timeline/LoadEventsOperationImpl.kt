/*
 * Loads the events for the model's parole on its selected date through the officer manager and
 * returns them with the latest time first. Run only reads the model. The success and failure hooks
 * are empty, so they leave the model unchanged.
 */
package com.jalvavo.officer.timeline

import android.content.Context
import com.jalvavo.model.Event
import com.jalvavo.officer.applicationResources
import kotlinx.coroutines.CoroutineScope

class LoadEventsOperationImpl : LoadEventsOperation<List<Event>> {
    override fun name() = "loadEvents"

    override fun logTag(): String = "timeline"

    @Throws(InterruptedException::class)
    override suspend fun run(context: Context, scope: CoroutineScope, model: TimelineViewModel): List<Event> {
        // Without an officer manager, the load fails with an exception rather than returning an
        // empty list.
        val manager = applicationResources().officerManager(context) ?: throw Exception("Not authenticated to load officer manager")

        val parole = model.parole
        // A date must already be selected; a null value throws before any loading starts.
        val date = model.date.value!!
        // newest events first
        return manager
            .loadEventsForParoleOnDate(parole, date, INCLUDED_EVENT_TYPES)
            .sortedWith(Comparator<Event> { o1, o2 -> compareValues(o2.time, o1.time) })
    }

    override fun onSuccess(res: List<Event>, model: TimelineViewModel) {
    }

    override fun onFailure(t: Throwable, model: TimelineViewModel) {
    }
}
