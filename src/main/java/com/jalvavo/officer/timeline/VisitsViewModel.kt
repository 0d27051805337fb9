/*
 * Holds the state behind the visits timeline: the events for one selected day, the coordinates the
 * map should show for a clicked event, and a full-screen toggle. getEvents creates the events
 * LiveData lazily and starts the first load, and changeDay moves the date by one day and reloads.
 * Loading runs on a background thread through LoadRouteService and posts the list back on the
 * activity's UI thread. Results for a day that is no longer selected are dropped. parole and
 * context must be set before getEvents, or no load is started.
 */
package com.jalvavo.officer.timeline

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.nextDay
import com.jalvavo.common.utils.previousDay
import com.jalvavo.common.utils.showRetryDialog
import com.jalvavo.model.CheckInContainer
import com.jalvavo.model.Coordinates
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.LocationEvent
import com.jalvavo.model.Parole
import com.jalvavo.model.Route
import com.jalvavo.officer.R
import com.jalvavo.officer.aws.AWSLoadRouteService
import com.jalvavo.officer.aws.LoadRouteService
import java.util.Date
import kotlin.concurrent.thread

class VisitsViewModel : ViewModel() {

    val selectedCoordinates = MutableLiveData<List<Coordinates>>()
    val fullScreen = MutableLiveData<Boolean>()
    var parole: Parole? = null
    var context: Context? = null

    private lateinit var events: MutableLiveData<List<Event>>
    /**
     * The day being shown; it starts as the current moment and is what loadEvents checks results
     * against.
     */
    private var date = Date()
    private var routeService: LoadRouteService = AWSLoadRouteService()

    fun changeDay(direction: Direction) {

        this.date = when (direction) {
            Direction.NEXT -> date.nextDay()
            Direction.PREVIOUS -> date.previousDay()
        }

        // loadEvents writes into events, so getEvents must already have created it.
        loadEvents()
    }

    fun getEvents(): LiveData<List<Event>> {
        if (!::events.isInitialized) {
            events = MutableLiveData()
            loadEvents()
        }
        return events
    }

    fun onEventClicked(event: Event) {
        when (event.type) {
            EventType.PATH, EventType.VISIT -> {
                val route = event as? Route ?: return
                route.coordinates()?.let {
                    selectedCoordinates.value = listOf(it)
                }
                // For a PATH with recorded points, the whole track replaces the single coordinate
                // set above, while a VISIT keeps just that one point.
                if (event.type == EventType.PATH && route.points.isNotEmpty()) {
                    selectedCoordinates.value = route.points.map { it.coordinates }
                }
            }
            else -> {
                val coordinates = when (event) {
                    is CheckInContainer -> event.checkIn()?.location?.coordinates
                    is LocationEvent -> event.location?.coordinates
                    else -> null
                }

                if (coordinates != null) {
                    selectedCoordinates.value = listOf(coordinates)
                } else {
                    // An event with no location clears the map selection rather than leaving the
                    // previous event's points shown.
                    selectedCoordinates.value = emptyList()
                }
            }
        }
    }

    fun onZoomClicked() {
        // A null value counts as false, so the first call turns full screen on.
        fullScreen.value = !(fullScreen.value ?: false)
    }

    private fun loadEvents() {
        if (parole != null && context != null) {
            TrackerLog.d(TAG, "Load routes here")
            // Captured before the thread starts. If changeDay runs while the request is in flight,
            // the comparison on the UI thread no longer matches, and the older list is ignored.
            val requestedDate = date
            thread {
                try {
                    val eventList = routeService.loadRouteForParoleOnDate(parole!!, requestedDate, includes)
                    (context as? Activity)?.let {
                        it.runOnUiThread {
                            if (requestedDate == date) events.value = eventList
                        }
                    }
                } catch (e: Exception) {
                    // A retry from the dialog calls loadEvents again, which loads whichever day is
                    // selected at that moment, not necessarily the one that failed.
                    TrackerLog.e(TAG, "Failed to load routes", e)
                    (context as? FragmentActivity)?.showRetryDialog(R.string.failed_to_load_visits) { loadEvents() }
                }
            }
        }
    }

    enum class Direction {
        NEXT,
        PREVIOUS
    }

    companion object {
        private const val TAG = "VisitsViewModel"
        /**
         * The event types sent with every request, together with the parole and the requested
         * date.
         */
        private val includes = listOf(EventType.APPOINTMENT, EventType.CHECK_IN, EventType.CHECK_IN_CONTAINER,
                EventType.COURT_ATTENDANCE, EventType.EXCLUSION_ZONE_VIOLATION, EventType.INCLUSION_ZONE_VIOLATION,
                EventType.LOCATE_NOW_CONTAINER, EventType.SERVICE_STATE_CHANGE)
    }
}
