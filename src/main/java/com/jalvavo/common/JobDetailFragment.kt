/*
 * Shows one job's address, its working hours as a table, and a map marker at its location. The job
 * arrives serialized in the fragment arguments, written by newInstance and read back in onCreate.
 * onViewCreated fills the address and the table, then creates MapViewBehavior, and onMapReady
 * places the marker. Low-memory and save-state callbacks are passed on to that MapViewBehavior.
 */
package com.jalvavo.common

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvavo.common.maps.MapViewBehavior
import com.jalvavo.common.utils.DateFormatter
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.Job
import com.jalvavo.model.JobSchedule
import com.jalvavo.model.dynamo.displayedString
import com.jalvavo.schedule.ScheduleOrganizer
import com.jalvavo.schedule.label
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Bundle key shared by newInstance when writing the job and by onCreate when reading it.
 */
private const val JOB_PARAM = "JOB"

class JobDetailFragment : Fragment(), OnMapReadyCallback {

    private var job: Job? = null
    private lateinit var mapViewBehavior: MapViewBehavior

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast leaves job null when the key is missing or holds another type, and
            // every later use of job goes through null checks.
            job = it.getSerializable(JOB_PARAM) as? Job
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_job_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackerLog.d(TAG, "Display details for job ${job?.id}")

        view.findViewById<TextView>(R.id.job_address).text = job?.location?.address?.displayedString() ?: ""

        val organizer = ScheduleOrganizer<JobSchedule>()
        // A null job or schedule becomes an empty list, which leaves the table with no rows.
        val organized = organizer.organize(job?.schedule ?: emptyList())

        // Stored times are read as 24-hour H:mm, so for example 14:30 is read as half past two in
        // the afternoon.
        val spf = SimpleDateFormat("H:mm", Locale.ENGLISH)

        for (ds in organized) {
            ds.originalSchedule.workingHours.forEachIndexed { i, s ->
                val row = TableRow(activity)

                val dayText = TextView(activity).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setPadding(0, 10, 15, 10)
                    // Only the first time range of a day shows the day label, so a day with two
                    // ranges gives two rows, the second with a blank first cell.
                    text = when(i) {
                        0 -> ds.label()
                        else -> ""
                    }
                    layoutParams = TableRow.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                    )
                }
                row.addView(dayText)

                val timesText = TextView(activity).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setPadding(15, 0, 0, 0)
                    // parse throws ParseException if the stored time does not match H:mm.
                    val start = spf.parse(s.start)!!
                    val end = spf.parse(s.end)!!
                    // Both times are passed to DateFormatter.format with the 12-hour pattern hh:mm
                    // a before filling the range string; without a context the cell is left empty.
                    text = this@JobDetailFragment.context?.getString(R.string.jobs_times_range,
                            DateFormatter.format(start, "hh:mm a"),
                            DateFormatter.format(end, "hh:mm a")) ?: ""
                    layoutParams = TableRow.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                }
                row.addView(timesText)

                view.findViewById<TableLayout>(R.id.tableLayout).addView(row)
            }
        }

        // Created here, after the view exists, because it is given the map view id from this
        // layout; onLowMemory and onSaveInstanceState reach it through this lateinit field.
        mapViewBehavior =  MapViewBehavior(this, R.id.mapView, savedInstanceState)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.let { map ->
            map.clear()

            job?.location?.coordinates?.let { location ->
                val loc = LatLng(location.latitude, location.longitude)

                val employer = MarkerOptions().apply {
                    position(loc)
                }.title(job?.employer)
                map.addMarker(employer)

                map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 12f))
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapViewBehavior.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapViewBehavior.onSaveInstanceState(outState)
    }

    companion object {
        private const val TAG = "JobDetails"

        @JvmStatic
        fun newInstance(job: Job) =
                JobDetailFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(JOB_PARAM, job)
                    }
                }
    }
}
