/*
 * Lists timeline events in a RecyclerView and turns each event into the title, subtitle and icon
 * that its row shows. setItems stores the full list and reruns the filter with the view model's
 * current text. performFiltering keeps the events that match both the view model's category and
 * that text, and publishResults swaps them into filteredEvents, which is the list that
 * getItemCount and onBindViewHolder read. The top-level title, subTitle and image extensions
 * dispatch on the event's type and cast to the matching model class.
 */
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
import com.jalvavo.common.utils.epochSecondsToDate
import com.jalvavo.model.AppointmentEvent
import com.jalvavo.model.Attendance
import com.jalvavo.model.BatteryLevel
import com.jalvavo.model.BatteryServiceStateChange
import com.jalvavo.model.BootEvent
import com.jalvavo.model.BootServiceStateChange
import com.jalvavo.model.CheckIn
import com.jalvavo.model.CheckInContainer
import com.jalvavo.model.CheckInOrigination
import com.jalvavo.model.CheckInOutcome
import com.jalvavo.model.CourtDateAttendance
import com.jalvavo.model.DeviceService
import com.jalvavo.model.EventType
import com.jalvavo.model.GeoFenceDirection
import com.jalvavo.model.GeoFenceEvent
import com.jalvavo.model.LocateNowContainer
import com.jalvavo.model.LocateNowRequestStatus
import com.jalvavo.model.LocationEvent
import com.jalvavo.model.LocationServiceStateChange
import com.jalvavo.model.NotRelocatedEvent
import com.jalvavo.model.NotificationsSoundStateChange
import com.jalvavo.model.NotificationsStateChange
import com.jalvavo.model.RegionType
import com.jalvavo.model.RelocationRequestSentEvent
import com.jalvavo.model.Route
import com.jalvavo.model.ServiceStateChangeEvent
import com.jalvavo.model.dynamo.displayedString

internal class EventsListAdapter(private val context: Context,
                                 private val viewModel: TimelineViewModel,
                                 private val eventClickListener: EventClickListener) : RecyclerView.Adapter<EventsListAdapter.EventViewHolder>(), Filterable {

    companion object {
        /**
         * Milliseconds in one hour: 1000 × 60 × 60 = 3,600,000.
         */
        const val ONE_HOUR = 1000 * 60 * 60
        /**
         * Row times and the court-date subtitle both go through this, so every time in the list
         * shares one DateFormatter format.
         */
        fun formatDateTime(date: Date): String {
            return DateFormatter.formatAsDateTime(date)
        }
    }

    /**
     * The unfiltered list from the last setItems call; every filter run starts from it.
     */
    private var events: List<Event> = listOf()
    /**
     * The list actually shown. It is replaced only in publishResults, so it keeps its previous
     * contents until a filter run completes.
     */
    private var filteredEvents: List<Event> = events

    fun setItems(events: List<Event>) {
        this.events = events
        // Re-applying the current search text keeps an active search in effect when new events
        // arrive. The rows change only once publishResults runs.
        filter.filter(viewModel.textFilter.value)

        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = eventsFilter

    /**
     * The text arrives as the constraint and the category is read from the view model at filter
     * time. A change to either one needs another filter call before the list refreshes.
     */
    private val eventsFilter: Filter = object : Filter() {
        override fun performFiltering(text: CharSequence): FilterResults {
            val filterText = text.toString()
            // The !! requires the view model's category to be set before any filtering happens;
            // otherwise this line throws.
            val category: TimelineCategory = viewModel.category.value!!
            // With blank text and category All, the same events list is returned unchanged, which
            // skips building a title and subtitle for each event.
            val filteredList: List<Event> = if (filterText.isBlank() && category == TimelineCategory.All) {
                // No need to filter, return all events:
                events
            } else {
                // An event stays only if its category matches and, when text is given, that text
                // occurs in its title plus subtitle, ignoring case. For example, "main" keeps an
                // event whose subtitle reads "12 Main St". Blank text with a category other than
                // All keeps every event of that category.
                events.filter {
                    category.matchEvent(it) && (filterText.isBlank() || eventText(it).contains(filterText,
                        ignoreCase = true))
                }
            }

            return FilterResults().apply { values = filteredList }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast is unchecked because FilterResults.values is untyped. It holds because
            // performFiltering always stores a List<Event> there.
            @Suppress("UNCHECKED_CAST")
            filteredEvents = filterResults.values as List<Event>
            notifyDataSetChanged()
        }
    }

    /**
     * Title and subtitle are joined by one space, and a null subtitle is dropped. For example,
     * "Check-in" and "Main St" give "Check-in Main St", so a search query can span both parts.
     */
    private fun eventText(event: Event) =
        listOfNotNull(event.title(context), event.subTitle(context)).joinToString(separator = " ")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.events_list_item, parent, false))

    override fun getItemCount(): Int = filteredEvents.size

    override fun onBindViewHolder(viewHolder: EventViewHolder, position: Int) {
        val event = filteredEvents[position]
        viewHolder.bind(event)
        // The listener is set on every bind and captures this position's event, so a recycled row
        // always reports the event it currently shows.
        viewHolder.itemView.setOnClickListener {
            eventClickListener.onEventClicked(event)
        }
    }

    /**
     * The class is inner so that bind can use the adapter's context. The four views are looked up
     * once per holder and reused across binds.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var titleView: TextView = itemView.findViewById(R.id.title_text)
        private var subTitleView: TextView = itemView.findViewById(R.id.subTitle_text)
        private var timeView: TextView = itemView.findViewById(R.id.time_text)
        private var iconView: ImageView = itemView.findViewById(R.id.icon_view)

        internal fun bind(event: Event) {
            titleView.text = event.title(context)
            val subTitle = event.subTitle(context)
            // Both branches set visibility because holders are recycled: a row last bound without
            // a subtitle would otherwise stay GONE. A null subtitle hides the line, while an empty
            // string still shows it.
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

/**
 * Event types that count as a response to a locate-now request; content picks the first related
 * event of either type.
 */
val LocateNowResponseTypes = arrayOf(EventType.LOCATE_NOW_RESPONSE_UPDATE,
        EventType.LOCATE_NOW_RESPONSE_UPDATE_BAD_LOCATION)

private val CheckInEventTypes = arrayOf(
        EventType.CHECK_IN,
        EventType.CHECK_IN_BAD_LOCATION)

/**
 * Returns null for any status except ResponseReceived, and also when no related event has a
 * response type. Otherwise it returns the first such event's full address; for the bad-location
 * type that address is wrapped in the bad_location string.
 */
fun LocateNowContainer.content(context: Context): String? {
    when (locateNowRequestStatus) {
        null, LocateNowRequestStatus.RequestSent, LocateNowRequestStatus.ResponseMissed -> {
            return null
        }

        LocateNowRequestStatus.ResponseReceived -> {
            val event = relatedEvents?.firstOrNull {
                it.type in LocateNowResponseTypes
            } ?: return null

            // Assumes that every event with a response type is a LocationEvent; any other class
            // here throws ClassCastException.
            val location = (event as LocationEvent).location
            val content = location?.address?.displayedString(true)
            return if (event.type == EventType.LOCATE_NOW_RESPONSE_UPDATE_BAD_LOCATION) {
                context.getString(R.string.bad_location, content)
            } else content

        }
    }
}

/**
 * Picks one of three lazily evaluated results from the request status and invokes only the chosen
 * provider. A null status counts as pending, as it does in title and image. Inside this function
 * the type parameter R hides the resource class R.
 */
fun <R> analyzeLocateNowContainer(event: LocateNowContainer,
                                  pendingResultProvider: () -> R,
                                  successResultProvider: () -> R,
                                  missedResultProvider: () -> R): R =

        when (event.locateNowRequestStatus) {
            null, LocateNowRequestStatus.RequestSent ->
                pendingResultProvider()
            LocateNowRequestStatus.ResponseMissed ->
                missedResultProvider()
            LocateNowRequestStatus.ResponseReceived ->
                successResultProvider()
        }

/**
 * Most branches cast with as?, so an event whose class does not match its type yields "" instead
 * of throwing; the locate-now branch uses a hard cast. Types not listed fall back to the raw
 * type.value.
 */
fun Event.title(context: Context): String {

    return when (type) {
        EventType.GEO_FENCE_EVENT -> {
            val regionName = (this as? GeoFenceEvent)?.let {
                val regionName = when (it.regionType) {
                    RegionType.HOME -> context.getString(R.string.region_home_label)
                    RegionType.WORK -> context.getString(R.string.region_work_label)
                    RegionType.INCLUSION_ZONE -> context.getString(R.string.region_inclusion_zone_label)
                    RegionType.SAFE_ZONE -> context.getString(R.string.region_safe_zone_label)
                    RegionType.EXCLUSION_ZONE_FIRE -> context.getString(R.string.region_exclusion_zone_label)
                    RegionType.EXCLUSION_ZONE_WARN -> context.getString(R.string.region_exclusion_zone_warn_label)
                    RegionType.COURT_DATE -> context.getString(R.string.region_court_date_label)
                    RegionType.APPOINTMENT -> context.getString(R.string.region_appointment_label)
                    RegionType.AGENCY_RESOURCE -> context.getString(R.string.region_agency_resource)
                    RegionType.UNRECOGNIZED -> context.getString(R.string.region_unknown_label)
                    else -> {
                        it.location.address?.displayedString() ?: ""
                    }
                }

                // The region label goes into the enter or exit template; for example, HOME with
                // ENTER formats event_geofence_enter_label with the home label.
                when (it.direction) {
                    GeoFenceDirection.ENTER -> context.getString(R.string.event_geofence_enter_label, regionName)
                    GeoFenceDirection.EXIT -> context.getString(R.string.event_geofence_exit_label, regionName)
                }
            }

            // Despite its name, this holds the formatted enter or exit title. It is null only when
            // the event is not a GeoFenceEvent.
            return regionName ?: ""
        }
        EventType.LOCATION_UPDATE -> context.getString(R.string.event_location_update_label)
        EventType.LOCATE_NOW_CONTAINER -> {
            with(this as LocateNowContainer) {
                when (locateNowRequestStatus) {
                    null, LocateNowRequestStatus.RequestSent -> context.getString(R.string.event_locate_now_pending)
                    LocateNowRequestStatus.ResponseMissed -> context.getString(R.string.event_locate_now_missed)
                    LocateNowRequestStatus.ResponseReceived -> context.getString(R.string.event_locate_now_received)
                }
            }
        }
        // An event that is not a CheckIn gets the generic check-in label, and so does a CheckIn
        // with any other origination, including null.
        EventType.CHECK_IN_BAD_LOCATION, EventType.CHECK_IN -> {
            if (this is CheckIn) {
                when (checkInOrigination) {
                    CheckInOrigination.CheckInNow -> context.getString(R.string.event_check_in_now_label)
                    CheckInOrigination.InclusionZone -> context.getString(R.string.event_inclusion_zone_check_in_label)
                    else -> context.getString(R.string.event_check_in_label)
                }
            } else {
                context.getString(R.string.event_check_in_label)
            }

        }
        EventType.CHECK_IN_CONTAINER -> (this as? CheckInContainer)?.title(context) ?: ""
        EventType.UNRECOGNIZED, EventType.HOME_VIDEO_TOUR -> (this as? LocationEvent)?.let {
            it.location?.address?.displayedString() ?: ""
        } ?: ""
        // The appointment type's label is used when present; otherwise the generic appointment
        // label is used.
        EventType.APPOINTMENT -> (this as? AppointmentEvent)?.appointmentType?.label ?: context.getString(R.string.event_appointment_label)
        EventType.COURT_DATE -> context.getString(R.string.event_court_date_label)
        EventType.COURT_DATE_ATTENDANCE -> (this as? CourtDateAttendance)?.title(context) ?: ""
        EventType.INCLUSION_ZONE_VIOLATION -> context.getString(R.string.event_inclusion_zone_violation_label)
        EventType.EXCLUSION_ZONE_VIOLATION -> context.getString(R.string.event_exclusion_zone_violation_label)
        EventType.MISSED_CHECK_IN -> context.getString(R.string.event_missed_check_in_label)
        EventType.SCHEDULED_CHECK_IN -> context.getString(R.string.event_scheduled_check_in_label)
        EventType.SERVICE_STATE_CHANGE -> (this as? ServiceStateChangeEvent)?.title(context) ?: ""
        EventType.PATH, EventType.VISIT -> (this as? Route)?.title(context)?.let {
            it
        } ?: ""
        EventType.NOT_RELOCATED -> context.getString(R.string.event_not_relocated_label)
        else -> type.value
    }
}

/**
 * The label depends on origination and outcome together. PASSED and MISSED have their own labels,
 * and any other outcome, including null, gets the scheduled label. Any origination other than
 * CheckInNow or InclusionZone uses the generic labels. For example, InclusionZone with MISSED
 * gives event_missed_inclusion_zone_check_in_now_label.
 */
fun CheckInContainer.title(context: Context): String {
    return when (checkInOrigination) {
        CheckInOrigination.CheckInNow -> when (outcome) {
            CheckInOutcome.PASSED -> context.getString(R.string.event_check_in_now_label)
            CheckInOutcome.MISSED -> context.getString(R.string.event_missed_check_in_now_label)
            else -> context.getString(R.string.event_scheduled_check_in_now_label)
        }
        CheckInOrigination.InclusionZone -> when (outcome) {
            CheckInOutcome.PASSED -> context.getString(R.string.event_inclusion_zone_check_in_label)
            CheckInOutcome.MISSED -> context.getString(R.string.event_missed_inclusion_zone_check_in_now_label)
            else -> context.getString(R.string.event_scheduled_inclusion_zone_check_in_label)
        }
        else -> when (outcome) {
            CheckInOutcome.PASSED -> context.getString(R.string.event_check_in_label)
            CheckInOutcome.MISSED -> context.getString(R.string.event_missed_check_in_label)
            else -> context.getString(R.string.event_scheduled_check_in_label)
        }
    }
}

/**
 * With a response, only an answer equal to Attendance.attended.name counts as attended, and any
 * other answer reads as missed. Without a response, the title depends on how far the current time
 * is past the court time.
 */
fun CourtDateAttendance.title(context: Context): String {
    response?.run {
        return if (attendanceAnswer == Attendance.attended.name) context.getString(R.string.court_event_attended) else context.getString(R.string.court_event_missed)
    }
    // The one-hour threshold is tested first because passing it implies timePassed. For example,
    // with a 10:00 court time and no response, the title is court_no_response_received at 10:30,
    // court_missed_no_response at 11:01, and plain court before 10:00.
    return if (thresholdTimePassed()) {
        context.getString(R.string.court_missed_no_response)
    } else if (timePassed()) {
        context.getString(R.string.court_no_response_received)
    } else {
        context.getString(R.string.court)
    }


}

fun CourtDateAttendance.thresholdTimePassed(): Boolean {
    val oneHour: Long = 60 * 60 * 1000
    // True only when the time plus one hour (3,600,000 ms) is strictly before the current clock,
    // so exactly one hour later still gives false.
    return (time.time + oneHour).compareTo(System.currentTimeMillis()) == -1
}

fun CourtDateAttendance.timePassed(): Boolean {
    return (time.time).compareTo(System.currentTimeMillis()) == -1
}

/**
 * Dispatches on serviceName and casts to the matching subclass, so serviceName and the concrete
 * class must agree or the cast throws. The three helpers return a string resource id, which
 * getString then resolves.
 */
fun ServiceStateChangeEvent.title(context: Context): String {
    return when (serviceName) {
        DeviceService.Battery -> {
            with(this as BatteryServiceStateChange) {
                when (batteryLevel()) {
                    BatteryLevel.normal -> context.getString(R.string.service_state_battery_normal)
                    BatteryLevel.low -> context.getString(R.string.service_state_battery_low)
                    else -> context.getString(R.string.service_state_unknown)
                }
            }
        }
        DeviceService.LocationService -> {
            with(this as LocationServiceStateChange) {
                context.getString(LocationServiceStateChangeEventHelper.title(this))
            }
        }
        DeviceService.Boot -> {
            with(this as BootServiceStateChange) {
                when (bootEvent()) {
                    BootEvent.booted -> context.getString(R.string.service_state_boot_completed)
                    BootEvent.shutdown -> context.getString(R.string.service_state_device_shutdown)
                    else -> context.getString(R.string.service_state_unknown)
                }
            }
        }
        DeviceService.Notifications -> {
            with(this as NotificationsStateChange) {
                context.getString(NotificationServiceStateChangeEventHelper.title(this))
            }
        }

        DeviceService.NotificationsSound -> {
            with(this as NotificationsSoundStateChange) {
                context.getString(NotificationSoundServiceStateChangeEventHelper.title(this))
            }
        }
    }
}

/**
 * A null result hides the row's subtitle view. Location-like types and check-in containers show
 * the full address. Route types give "" rather than null when the event is not a Route, so their
 * line stays visible but empty. Types not listed return null.
 */
fun Event.subTitle(context: Context): String? {
    return when (type) {
        EventType.LOCATION_UPDATE,
        EventType.HOME_VIDEO_TOUR,
        EventType.UNRECOGNIZED -> (this as? LocationEvent)?.let { event ->
            event.location?.address?.displayedString(true)
        }
        EventType.LOCATE_NOW_CONTAINER -> (this as LocateNowContainer).content(context)
        EventType.CHECK_IN_CONTAINER -> {
            (this as? CheckInContainer)?.let {
                it.checkIn()?.location?.address?.displayedString(true)
            }
        }
        EventType.COURT_DATE_ATTENDANCE -> (this as CourtDateAttendance).subTitle(context)
        EventType.NOT_RELOCATED -> (this as NotRelocatedEvent).subTitle(context)
        EventType.PATH, EventType.VISIT -> (this as? Route)?.let {
            it.subTitle()
        } ?: ""
        else -> null
    }
}

/**
 * Returns null when there is no response. Otherwise the text starts with participant_responded_at,
 * formatted with the event's own time, and adds ", " plus each optional part that is present. For
 * example, matterResolved = false with no new date gives "<responded text>, <matter not resolved
 * text>".
 */
fun CourtDateAttendance.subTitle(context: Context): String? {
    val answer = response ?: return null
    val builder = StringBuilder(context.getString(R.string.participant_responded_at,
            EventsListAdapter.formatDateTime(time)))
    answer.matterResolved?.let { resolved ->
        builder.append(", ")
        builder.append(context.getString(if (resolved) R.string.matter_resolved else R.string.matter_not_resolved))
    }
    // the rescheduled court date is given in epoch seconds
    answer.courtDateReScheduledAt?.let { seconds ->
        builder.append(", ")
        builder.append(context.getString(R.string.new_court_date_scheduled,
                EventsListAdapter.formatDateTime(epochSecondsToDate(seconds))))
    }
    return builder.toString()
}

/**
 * Looks through the related events for relocation-request-sent events with this event's issueId
 * and formats the latest one's time. It returns null when relatedEvents is null or nothing
 * matches. this@subTitle is needed because inside run, this refers to the list.
 */
fun NotRelocatedEvent.subTitle(context: Context): String? {
    relatedEvents?.run {
        return filter { evt ->
            evt.type == EventType.RELOCATION_REQUEST_SENT &&
                    (evt as? RelocationRequestSentEvent)?.issueId == this@subTitle.issueId
        }.maxByOrNull { evt -> evt.time }?.run {
            context.getString(R.string.relocation_question_sent_at, DateFormatter.formatAsDateTime(time))
        }
    }
    return null
}


/**
 * Only a PASSED container yields a check-in: the first related event of a check-in type, and only
 * if it really is a CheckIn. Any other outcome, or no such event, gives null.
 */
fun CheckInContainer.checkIn(): CheckIn? {
    when (outcome) {
        CheckInOutcome.PASSED -> {
            relatedEvents.run {
                firstOrNull { event ->
                    event.type in CheckInEventTypes
                }?.let {
                    it as? CheckIn
                }
            }
        }
        else -> null
    }?.let {
        return it
    }

    return null
}

/**
 * Types not listed get the red warning icon. The geo-fence, court-attendance, service and route
 * branches use hard casts.
 */
fun Event.image(): Int {

    return when (type) {

        EventType.GEO_FENCE_EVENT -> {
            (this as GeoFenceEvent).image()
        }
        EventType.LOCATION_UPDATE -> R.drawable.ic_location_on_black_24dp
        EventType.LOCATE_NOW_CONTAINER -> {
            with(this as LocateNowContainer) {
                when (locateNowRequestStatus) {
                    null, LocateNowRequestStatus.RequestSent -> R.drawable.ic_location_request_pending_24dp
                    LocateNowRequestStatus.ResponseMissed -> R.drawable.ic_location_request_missing_24dp
                    LocateNowRequestStatus.ResponseReceived -> R.drawable.ic_location_request_completed_24dp
                }
            }
        }
        EventType.CHECK_IN_BAD_LOCATION, EventType.CHECK_IN -> {
            if (this is CheckIn) this.image() else R.drawable.ic_location_on_black_24dp
        }
        EventType.CHECK_IN_CONTAINER -> {
            val co = this as? CheckInContainer ?: return R.drawable.ic_schedule_black_24dp
            when (co.outcome) {
                // A passed container shows its check-in's score icon, or the plain location icon
                // when no check-in is found. MISSED shows the location-off icon, and any other
                // outcome shows the schedule icon.
                CheckInOutcome.PASSED -> co.checkIn()?.image() ?: R.drawable.ic_location_on_black_24dp
                CheckInOutcome.MISSED -> R.drawable.ic_location_off_black_24dp
                else -> R.drawable.ic_schedule_black_24dp
            }
        }
        EventType.APPOINTMENT -> R.drawable.ic_assignment_black_24dp
        EventType.COURT_DATE -> R.drawable.ic_account_balance_black_24dp
        EventType.COURT_DATE_ATTENDANCE -> (this as CourtDateAttendance).image()
        EventType.MISSED_CHECK_IN -> R.drawable.ic_location_off_black_24dp
        EventType.SERVICE_STATE_CHANGE -> (this as ServiceStateChangeEvent).image()
        EventType.NOT_RELOCATED -> R.drawable.ic_report_black_24dp
        EventType.PATH, EventType.VISIT -> (this as Route).image()
        else -> R.drawable.ic_warning_red_24dp
    }
}

/**
 * Most regions show green on entering and red on leaving, but both exclusion zones are the
 * reverse, with red on entry. Any other region type gets the black location icon whatever the
 * direction.
 */
fun GeoFenceEvent.image(): Int {
    val isEnter = direction == GeoFenceDirection.ENTER
    return when (regionType) {
        RegionType.HOME -> if (isEnter) R.drawable.ic_home_green_24dp else R.drawable.ic_home_red_24dp
        RegionType.WORK -> if (isEnter) R.drawable.ic_work_green_24dp else R.drawable.ic_work_red_24dp
        RegionType.INCLUSION_ZONE -> if (isEnter) R.drawable.ic_warning_green_24dp else R.drawable.ic_warning_red_24dp
        RegionType.SAFE_ZONE -> if (isEnter) R.drawable.ic_warning_green_24dp else R.drawable.ic_warning_red_24dp
        RegionType.EXCLUSION_ZONE_FIRE -> if (isEnter) R.drawable.ic_warning_red_24dp else R.drawable.ic_warning_green_24dp
        RegionType.EXCLUSION_ZONE_WARN -> if (isEnter) R.drawable.ic_warning_red_24dp else R.drawable.ic_warning_green_24dp
        RegionType.COURT_DATE -> if (isEnter) R.drawable.ic_account_balance_green_24dp else R.drawable.ic_account_balance_red_24dp
        RegionType.APPOINTMENT -> if (isEnter) R.drawable.ic_assignment_green_24dp else R.drawable.ic_assignment_red_24dp
        RegionType.AGENCY_RESOURCE -> if (isEnter) R.drawable.ic_shop_green_24dp else R.drawable.ic_shop_red_24dp
        else -> R.drawable.ic_location_on_black_24dp
    }
}

/**
 * For example, a null score gives pending_check_in, 85.0 gives check_in_pass and 42.5 gives
 * check_in_fail.
 */
fun CheckIn.image(): Int {
    // a recognition score of 70 or more counts as a passed check-in
    return when {
        (rekognitionScore == null) -> R.drawable.pending_check_in
        (rekognitionScore!! >= 70.0) -> R.drawable.check_in_pass
        else -> R.drawable.check_in_fail
    }
}

/**
 * Uses the same dispatch and casts as the service title. For Boot, only shutdown has its own icon:
 * booted and unknown boot events share the smartphone icon, whereas the title gives unknown its
 * own label.
 */
fun ServiceStateChangeEvent.image(): Int {
    return when (serviceName) {
        DeviceService.Battery -> {
            when ((this as BatteryServiceStateChange).batteryLevel()) {
                BatteryLevel.normal -> R.drawable.ic_battery_full_green_24dp
                BatteryLevel.low -> R.drawable.ic_battery_alert_red_24dp
                else -> R.drawable.ic_battery_unknown_black_24dp
            }
        }
        DeviceService.LocationService -> {
            with(this as LocationServiceStateChange) {
                LocationServiceStateChangeEventHelper.icon(this)
            }
        }
        DeviceService.Boot -> {
            with(this as BootServiceStateChange) {
                when (bootEvent()) {
                    BootEvent.shutdown -> R.drawable.ic_phonelink_erase_black_24dp
                    else -> R.drawable.ic_smartphone_black_24dp
                }
            }
        }
        DeviceService.Notifications -> {
            with(this as NotificationsStateChange) {
                NotificationServiceStateChangeEventHelper.icon(this)
            }
        }
        DeviceService.NotificationsSound -> {
            with(this as NotificationsSoundStateChange) {
                NotificationSoundServiceStateChangeEventHelper.icon(this)
            }
        }
    }
}

/**
 * Follows the same decision order as the court title. With a response, the icon is green for
 * attended and red otherwise. Without one, it is red past the one-hour threshold, yellow once the
 * court time has passed, and black before that.
 */
fun CourtDateAttendance.image(): Int {
    response?.run {
        return if (attendanceAnswer == Attendance.attended.name) R.drawable.ic_court_attendance_green_24dp else R.drawable.ic_court_attendance_red_24dp
    }
    return if (thresholdTimePassed()) {
        R.drawable.ic_court_attendance_red_24dp
    } else if (timePassed()) {
        R.drawable.ic_court_attendance_yellow_24dp
    } else {
        R.drawable.ic_court_attendance_black_24dp
    }
}
