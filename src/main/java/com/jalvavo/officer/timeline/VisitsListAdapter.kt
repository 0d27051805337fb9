/*
 * Shows timeline events in a RecyclerView. Routes (PATH and VISIT events) and all other events use
 * different layouts, but one holder type binds both. For each row, onBindViewHolder passes the
 * event, the click callback and whether to hide the separator to VisitViewHolder.bind. bind fills
 * the title, subtitle and icon, plus a time string whose format depends on whether the event is a
 * route. The separator decision compares each row's kind with the kind of the row above it.
 */
package com.jalvavo.officer.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.utils.DateFormatter
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.hasSameDay
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Route
import com.jalvavo.officer.R

class VisitsListAdapter(
        private val context: Context,
        var events: List<Event>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder takes the value current when it is bound, so a listener set later only reaches
     * rows bound after that.
     */
    var onItemClickListener: ((Event) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // PATH and VISIT both count as routes, and every other type gets the plain event layout;
        // hideHorizontalLine must use the same grouping.
        val isRoute = when (events[position].type) {
            EventType.PATH, EventType.VISIT -> true
            else -> false
        }
        return if (isRoute) {
            ROUTE_TYPE
        } else {
            EVENT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        TrackerLog.d(TAG, "View Type $viewType")
        // Both layouts end up in VisitViewHolder, so each must contain all five view ids the
        // holder looks up in its initialisers.
        return if (viewType == ROUTE_TYPE) {
            val view = layoutInflater.inflate(R.layout.route_list_item, parent, false)
            VisitViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.visit_event_list_item, parent, false)
            VisitViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = events[position]

        // The cast holds because onCreateViewHolder only ever creates VisitViewHolder instances.
        val visitHolder = holder as VisitViewHolder

        visitHolder.bind(context, item, hideHorizontalLine(position), onItemClickListener)
    }

    // The separator line is only shown where the item kind (route or plain event) changes.
    private fun hideHorizontalLine(position: Int): Boolean =
            if (position > 0 && position < events.size) {
                val isRoute = { type: EventType ->
                    type == EventType.VISIT || type == EventType.PATH
                }
                // True (hide) when both rows are the same kind. For example, a VISIT after a PATH
                // hides the line, while a CHECK_IN after a PATH shows it. Position 0 takes the
                // else branch, so the first row never has a line.
                val show = isRoute(events[position - 1].type) == isRoute(events[position].type)
                show
            } else {
                true
            }

    inner class VisitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title_text)
        private val subTitleView: TextView = itemView.findViewById(R.id.subTitle_text)
        private val timeView: TextView = itemView.findViewById(R.id.time_text)
        private val iconView: ImageView = itemView.findViewById(R.id.icon_view)
        private val horizontalLine: View = itemView.findViewById(R.id.horizontal_line)

        fun bind(context: Context, event: Event, hideHorizontalLine: Boolean, onItemClickListener: ((Event) -> Unit)?) {
            titleView.text = event.title(context)
            subTitleView.text = event.subTitle(context) ?: ""
            horizontalLine.visibility = if (hideHorizontalLine) View.GONE else View.VISIBLE
            iconView.setImageResource(event.image())
            when (event.type) {
                EventType.PATH, EventType.VISIT -> {
                    // If an event has a route type but is not a Route object, binding stops here
                    // and the time text is left as it was.
                    val route = event as? Route ?: return
                    val end = route.end
                    if (end != null) {
                        val startTime = DateFormatter.format(route.start, "MMM dd, h:mm a")
                        // A route that ends on the day it started shows only the end time (for
                        // example "5:40 PM"), so month and day are not repeated; otherwise the end
                        // gets its month and day too.
                        val endFormat = if (route.start.hasSameDay(end)) "h:mm a" else "MMM dd, h:mm a"
                        val endTime = DateFormatter.format(end, endFormat)
                        timeView.text = context.getString(R.string.route_dates, startTime, endTime)
                    } else {
                        // With no end, the route is treated as still running, and only its start
                        // relative to now is shown.
                        timeView.text = route.start.timeToNow(context)
                    }
                }
                else -> timeView.text = DateFormatter.format(event.time, "MMM dd, yyyy h:mm a")
            }

            // The listener is set again on every bind, so a recycled row reports the event it
            // currently shows.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(event)
            }
        }
    }

    companion object {
        private const val ROUTE_TYPE = 0
        private const val EVENT_TYPE = 1
        private const val TAG = "VisitsAdapter"
    }
}
