package com.jalvavo.officer.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.utils.DateFormatter
import com.jalvavo.model.Event
import com.jalvavo.officer.R
import java.util.Date

internal class EventsListAdapter(private val context: Context,
                                 private val viewModel: TimelineViewModel,
                                 private val eventClickListener: EventClickListener) : RecyclerView.Adapter<EventsListAdapter.EventViewHolder>(), Filterable {

    companion object {
        const val ONE_HOUR = 1000 * 60 * 60
        fun formatDateTime(date: Date): String {
            return DateFormatter.formatAsDateTime(date)
        }
    }

    private var events: List<Event> = listOf()
    /**
     * This is the list on screen. It starts equal to events and changes only in publishResults.
     */
    private var filteredEvents: List<Event> = events

    fun setItems(events: List<Event>) {
        this.events = events
        // Filtering runs asynchronously, so the refresh below still shows the old filtered list
        // until the results are published.
        filter.filter(viewModel.textFilter.value)

        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(text: CharSequence): FilterResults {
            val filterText = text.toString()
            // The category must already be set; a null value throws here.
            val category: TimelineCategory = viewModel.category.value!!
            // Blank text with the All category skips the scan entirely.
            val filteredList: List<Event> = if (filterText.isBlank() && category == TimelineCategory.All) {
                // No need to filter, return all events:
                events
            } else {
                events.filter {
                    // The match ignores case and checks the title and subtitle joined by a space.
                    // For example, "Check in" and "Home" become "Check in Home", so "in home"
                    // matches.
                    category.matchEvent(it) && (filterText.isBlank() || eventText(it).contains(filterText,
                        ignoreCase = true))
                }
            }

            return FilterResults().apply { values = filteredList }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            filteredEvents = filterResults.values as List<Event>
            notifyDataSetChanged()
        }
    }

    private fun eventText(event: Event) =
        listOfNotNull(event.title(context), event.subTitle(context)).joinToString(separator = " ")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.events_list_item, parent, false))

    override fun getItemCount(): Int = filteredEvents.size

    override fun onBindViewHolder(viewHolder: EventViewHolder, position: Int) {
        val event = filteredEvents[position]
        viewHolder.bind(event)
        // The listener is set again on each bind, so a recycled row reports the event it now
        // shows.
        viewHolder.itemView.setOnClickListener {
            eventClickListener.onEventClicked(event)
        }
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var titleView: TextView = itemView.findViewById(R.id.title_text)
        private var subTitleView: TextView = itemView.findViewById(R.id.subTitle_text)
        private var timeView: TextView = itemView.findViewById(R.id.time_text)
        private var iconView: ImageView = itemView.findViewById(R.id.icon_view)

        internal fun bind(event: Event) {
            titleView.text = event.title(context)
            val subTitle = event.subTitle(context)
            // Visibility is set in both branches because reused rows may still carry the previous
            // row's state.
            if (subTitle != null) {
                subTitleView.text = subTitle
                subTitleView.visibility = View.VISIBLE
            } else {
                subTitleView.visibility = View.GONE
            }
            timeView.text = formatDateTime(event.time)
            iconView.setImageResource(event.image())
        }
    }
}
