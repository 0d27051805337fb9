/*
 * Shows a filterable timeline of events in a RecyclerView and opens check-in details when a
 * check-in event is tapped. The view model is scoped to the host activity, so the fragment shares
 * it with anything else using that activity. Finished load operations push their event list into
 * the adapter. Text and category changes re-run the adapter's filter. The fragment keeps its own
 * event list and date in the saved instance state and restores them when it is recreated.
 */
package com.jalvavo.officer.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.model.CheckIn
import com.jalvavo.model.CheckInContainer
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.officer.R
import java.io.Serializable
import java.util.Date

class TimelineFragment : Fragment(), EventClickListener {
    private lateinit var viewModel: TimelineViewModel
    private lateinit var adapter: EventsListAdapter

    private var events = listOf<Event>()
    private var date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity gives this fragment the activity's shared
        // instance; if no activity is attached, creation fails with an exception.
        viewModel = activity?.let {
            ViewModelProvider(it).get(TimelineViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    private fun subscribeToModelEvents() {
        viewModel.loadEventsOperation.observe(viewLifecycleOwner) { operation: OperationStateDescriptor<List<Event>> ->
            if (!operation.inProgress && operation.hasResult) {
                val adapter = view?.findViewById<RecyclerView>(R.id.timelineList)?.adapter as?
                        EventsListAdapter
                adapter?.setItems(operation.result!!)
            }
        }
        // A category change has no text of its own, so it re-applies the current text filter; a
        // null textFilter value throws here.
        viewModel.category.observe(viewLifecycleOwner) { filter(viewModel.textFilter.value!!) }
        viewModel.textFilter.observe(viewLifecycleOwner) { text: String -> filter(text) }
    }

    private fun filter(text: String) {
        // Delegates to the adapter's filter, which does the actual matching.
        adapter.filter.filter(text)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_timeline,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            restoreEvents(savedInstanceState)
        }
        val eventsList = requireView().findViewById<RecyclerView>(R.id.timelineList)
        eventsList.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is assigned before subscribing because the observers call filter, which
        // reads this lateinit field.
        adapter = EventsListAdapter(requireActivity().applicationContext, viewModel, this)
        eventsList.adapter = adapter
        subscribeToModelEvents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is wrapped in the Serializable EventsList so it can be stored with
        // putSerializable.
        outState.putSerializable("events", EventsList(events))
        outState.putLong("date", date.time)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated's restore, so the state is read twice; with a null bundle the
        // events are reset to an empty list and the date is left unchanged.
        restoreEvents(savedInstanceState)
    }

    private fun restoreEvents(savedInstanceState: Bundle?) {
        val eventsList = savedInstanceState?.getSerializable("events") as? EventsList
        events = eventsList?.events ?: listOf()
        if (savedInstanceState != null) {
            date = Date(savedInstanceState.getLong("date"))
        }
    }

    override fun onEventClicked(event: Event) {
        // Only events in the CheckIns category react to a click.
        if (TimelineCategory.CheckIns.matchEvent(event)) {
            onCheckInEventClick(event)
        }
    }

    private fun onCheckInEventClick(event: Event) {
        var checkIn: Event? = null
        when (event.type) {
            EventType.CHECK_IN, EventType.CHECK_IN_BAD_LOCATION -> {
                checkIn = event
            }
            EventType.CHECK_IN_CONTAINER -> {
                // A container is searched for its related CHECK_IN event; if none is found,
                // checkIn stays null and no dialog is shown.
                val container = event as CheckInContainer
                checkIn = container.findRelatedEvent(EventType.CHECK_IN)
            }
            else -> {
            }
        }
        checkIn?.let { inCheckIn: Event ->
            CheckInDetailsDialog.newInstance(inCheckIn as CheckIn)
                    .show(
                            requireActivity().supportFragmentManager,
                            CHECK_IN_DETAILS_DIALOG
                    )
        }
    }

    private data class EventsList(val events: List<Event>) : Serializable

    companion object {
        /**
         * Fragment manager tag used when the details dialog is shown.
         */
        private const val CHECK_IN_DETAILS_DIALOG = "CheckInDetailsDialog"
        private const val TAG = "timelineFragment"
    }
}
