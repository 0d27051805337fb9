/*
 * Shows one day of a parolee's events both as a list and on a Google map, using the Parole passed
 * in the launching intent. The activity hands the Parole to VisitsViewModel and observes three of
 * its streams. Events fill the list adapter and redraw the map; selected coordinates move the
 * camera and draw a highlight line; a full-screen flag moves one edge of the map in the
 * ConstraintLayout. The map can become ready before or after the first events arrive, so both
 * onMapReady and the events observer call updateMap, which reads the events back from the adapter.
 * The extension functions at the end turn Route, RegionType and Date values into titles,
 * coordinates, icons and relative times for display.
 */
package com.jalvavo.officer.timeline

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.findToolbarProgressBar
import com.jalvavo.common.utils.toLatLng
import com.jalvavo.model.CheckInContainer
import com.jalvavo.model.Coordinates
import com.jalvavo.model.EventType
import com.jalvavo.model.LocationEvent
import com.jalvavo.model.Parole
import com.jalvavo.model.Route
import com.jalvavo.officer.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import android.content.Context
import com.jalvavo.model.RegionType
import com.jalvavo.model.dynamo.displayedString
import java.util.Date

class VisitsActivity : com.jalvavo.common.SecureActivity(), OnMapReadyCallback {

    private val toolbarProgressBar: ProgressBar by lazy {
        findToolbarProgressBar()
    }

    /**
     * Guards every use of mMap. mMap is lateinit and set only in onMapReady, so reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private var isMapReady: Boolean = false
    /**
     * Holds only the highlight line drawn for a selection of two or more points, so the next
     * selection change can remove it. The main route line is not kept here.
     */
    private var selectedPolyline: Polyline? = null

    /**
     * Area covering every route point from the last updateMap, reused to reset the camera when the
     * selection becomes empty. It stays null while no event has had coordinates.
     */
    private var bounds: LatLngBounds? = null

    private lateinit var mMap: GoogleMap
    private lateinit var model: VisitsViewModel
    /**
     * Also serves as the store of the current events, since updateMap reads them from here rather
     * than from the view model.
     */
    private var adapter: VisitsListAdapter? = null

    private var parole: Parole? = null

    companion object {
        const val TAG = "visits"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or wrongly typed extra closes the activity before any layout or view model is
        // set up.
        val parole = intent.extras?.getSerializable("Parole") as? Parole
        if (parole == null) {
            finish()
            return
        }
        this.parole = parole

        setContentView(R.layout.activity_visits)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        isMapReady = false

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady. Until then updateMap and
        // onSelectedCoordinatesChange return without drawing.
        mapFragment.getMapAsync(this)

        adapter = VisitsListAdapter(applicationContext, listOf())
        findViewById<RecyclerView>(R.id.visitsList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.visitsList).adapter = adapter

        model = ViewModelProvider(this).get(VisitsViewModel::class.java)
        model.parole = parole
        model.context = this

        // The spinner stays visible until the events observer fires; changeDay shows it again for
        // each day switch.
        toolbarProgressBar.visibility = View.VISIBLE

        // Each emission replaces the whole list, refreshes every row and redraws the map from
        // scratch.
        model.getEvents().observe(this, Observer { events ->
            TrackerLog.d(VisitsActivity.TAG, "Events are changed ${events?.size}")
            toolbarProgressBar.visibility = View.GONE
            adapter?.events = events
            adapter?.notifyDataSetChanged()
            updateMap()
        })

        model.selectedCoordinates.observe(this, Observer { coordinates ->
            onSelectedCoordinatesChange(coordinates)
        })

        model.fullScreen.observe(this, Observer { fullScreen ->
            if (fullScreen) {
                findViewById<ImageView>(R.id.zoom).setImageResource(R.drawable.ic_fullscreen_exit_black_24dp)
                updateToFullScreen()
            } else {
                findViewById<ImageView>(R.id.zoom).setImageResource(R.drawable.ic_fullscreen_black_24dp)
                updateToNormalScreen()
            }
        })

        // A tap only informs the view model. The resulting selection comes back through
        // selectedCoordinates and is drawn there.
        adapter?.onItemClickListener = {
            model.onEventClicked(it)
        }

        // The button does not change the layout itself. The fullScreen observer does, so the icon
        // and the layout always follow the model's state.
        findViewById<ImageView>(R.id.zoom).setOnClickListener {
            model.onZoomClicked()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.visits, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_next -> {
                changeDay(VisitsViewModel.Direction.NEXT)
                true
            }
            R.id.action_previous -> {
                changeDay(VisitsViewModel.Direction.PREVIOUS)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        this.isMapReady = true

        updateMap()
    }

    /**
     * Shows the spinner before asking for the other day; the events observer hides it when that
     * day's events arrive.
     */
    private fun changeDay(direction: VisitsViewModel.Direction) {

        toolbarProgressBar.visibility = View.VISIBLE

        model.changeDay(direction)
    }

    /**
     * Rebuilds all map content from the adapter's events. clear() also removes the selection
     * highlight, so a stale highlight never survives a redraw.
     */
    private fun updateMap() {

        if (!isMapReady) {
            return
        }

        val events = adapter?.events ?: emptyList()
        mMap.clear()

        val markers = mutableListOf<MarkerOptions>()

        val route = mutableListOf<LatLng>()

        // Events build one route in list order. A VISIT adds a marker and its point, and a PATH
        // adds all its points without a marker. Any other event adds a marker only when it is a
        // CheckInContainer or LocationEvent with coordinates. For example, a visit, then a path
        // with two points, then a check-in give a four-point route with two markers.
        // return@forEach skips only the current event.
        events.forEach {
            when (it.type) {
                EventType.VISIT -> {
                    val visit = it as? Route ?: return@forEach
                    val coordinates = visit.coordinates() ?: return@forEach
                    val latLng = coordinates.toLatLng()
                    val marker = MarkerOptions()
                            .position(latLng)
                            .title(visit.title(this))
                    markers.add(marker)
                    route.add(latLng)
                }
                EventType.PATH -> {
                    val path = it as? Route ?: return@forEach
                    val points = path.points ?: return@forEach
                    route.addAll(points.map { it.coordinates.toLatLng() })
                }
                else -> {
                    // Event types other than the two handled yield null here, and the elvis skips
                    // them.
                    val coordinates = when (it) {
                        is CheckInContainer -> {
                            it.checkIn()?.location?.coordinates
                        }
                        is LocationEvent -> {
                            it.location?.coordinates
                        }
                        else -> null
                    } ?: return@forEach
                    val latLng = coordinates.toLatLng()
                    val marker = MarkerOptions()
                            .position(latLng)
                            .title(it.title(this))
                    markers.add(marker)
                    route.add(latLng)
                }
            }
        }

        markers.forEach {
            mMap.addMarker(it)
        }

        // LatLngBounds.Builder.build() needs at least one point. Any route point guarantees that,
        // and the bounds cover PATH points too.
        route.firstOrNull()?.let {
            val builder = LatLngBounds.Builder()
            for (point in route) {
                builder.include(point)
            }

            bounds = builder.build()
            // The 4 is padding in pixels around the fitted area.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds!!, 4))
        }

        // The line is added even when the route is empty. Its "route" tag makes stylePolyline pick
        // blue.
        var polylineOptions = PolylineOptions().addAll(route)
        mMap.addPolyline(polylineOptions).let {
            it.tag = "route"
            stylePolyline(it)
        }

        findViewById<RecyclerView>(R.id.visitsList).scrollToPosition(0)
    }

    /**
     * Picks the colour by tag: "route" gives blue, and any other tag, such as "selected", gives
     * green. The tag must therefore be set before this call.
     */
    private fun stylePolyline(polyline: Polyline) {
        polyline.startCap = RoundCap()
        polyline.endCap = RoundCap()
        val color = when (polyline.tag) {
            "route" -> R.color.md_blue_800
            else -> R.color.md_green_800
        }
        polyline.width = 7f
        polyline.color = getColor(color)
        polyline.jointType = JointType.ROUND
    }

    /**
     * Selections that arrive before the map is ready are dropped, not replayed later. Otherwise
     * the old highlight is removed first, then the camera moves by point count.
     */
    private fun onSelectedCoordinatesChange(coordinates: List<Coordinates>) {

        if (!isMapReady) {
            return
        }

        selectedPolyline?.remove()

        when (coordinates.size) {
            // An empty selection goes back to the whole-day view, if updateMap has computed one.
            0 -> {
                bounds?.let { mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(it, 4)) }
            }
            // A single point is centred at a fixed close street-level zoom of 18.
            1 -> {
                val coordinate = coordinates[0]
                val zoomLevel = 18f
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), zoomLevel))
            }
            else -> {
                // Two or more points are fitted into view and joined by a green line drawn over
                // the blue route.
                val selectedRoute = mutableListOf<LatLng>()
                val builder = LatLngBounds.Builder()
                coordinates.forEach {
                    val latLng = it.toLatLng()
                    selectedRoute.add(latLng)

                    builder.include(latLng)
                }
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 4))

                selectedPolyline = mMap.addPolyline(PolylineOptions().addAll(selectedRoute)).also {
                    it.tag = "selected"
                    stylePolyline(it)
                }
            }
        }

    }

    /**
     * Copies the current constraints, reattaches one map edge to the layout edge, then applies the
     * result. Portrait moves the bottom edge and landscape moves the end edge. The list becomes
     * invisible, and the map now covers its area.
     */
    private fun updateToFullScreen() {
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
        // The map is stretched up to the edge of the layout itself.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            set.connect(R.id.map, ConstraintSet.BOTTOM, R.id.constraintLayout, ConstraintSet.BOTTOM, 8)
        } else {
            set.connect(R.id.map, ConstraintSet.END, R.id.constraintLayout, ConstraintSet.END, 8)
        }
        set.applyTo(findViewById(R.id.constraintLayout))

        findViewById<RecyclerView>(R.id.visitsList).visibility = View.INVISIBLE
    }

    /**
     * Reverses updateToFullScreen by tying the same edge back to the guideline with an 8 margin
     * and showing the list again. Orientation is read at call time.
     */
    private fun updateToNormalScreen() {
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            set.connect(R.id.map, ConstraintSet.BOTTOM, R.id.guideline, ConstraintSet.TOP, 8)
        } else {
            set.connect(R.id.map, ConstraintSet.END, R.id.guideline, ConstraintSet.START, 8)
        }
        set.applyTo(findViewById(R.id.constraintLayout))

        findViewById<RecyclerView>(R.id.visitsList).visibility = View.VISIBLE
    }
}

/**
 * VISIT uses the monitored region's type label, or the generic visit text when there is no region
 * or region type. PATH and all other types get fixed strings.
 */
fun Route.title(context: Context): String =
        when (this.type) {
            EventType.VISIT -> monitoredRegion?.regionType?.name(context)
                    ?: context.getString(R.string.visit_item_title)
            EventType.PATH -> context.getString(R.string.path_item_title)
            else -> context.getString(R.string.route_item_title)
        }

/**
 * Null when the route has no center or the center has no address.
 */
fun Route.subTitle(): String? = center?.address?.displayedString()

/**
 * The monitored region's location wins over center. If that location exists but has no
 * coordinates, center is not tried, and the result is null.
 */
fun Route.coordinates(): Coordinates? = (monitoredRegion?.location ?: center)?.coordinates

/**
 * Six region types map to localized labels; any other type falls back to its raw value.
 */
fun RegionType.name(context: Context): String =
        when (this) {
            RegionType.INCLUSION_ZONE -> context.getString(R.string.region_inclusion_zone_label)
            RegionType.SAFE_ZONE -> context.getString(R.string.region_safe_zone_label)
            RegionType.EXCLUSION_ZONE_FIRE -> context.getString(R.string.region_exclusion_zone_label)
            RegionType.EXCLUSION_ZONE_WARN -> context.getString(R.string.region_exclusion_zone_warn_label)
            RegionType.COURT_DATE -> context.getString(R.string.region_court_date_label)
            RegionType.APPOINTMENT -> context.getString(R.string.region_appointment_label)
            else -> value
        }

/**
 * Integer division truncates to the largest whole unit. For example, 5400 s gives 90 minutes and 1
 * hour, so one_hour; 119 s gives 1 minute. A future date gives a negative diff. Division truncates
 * toward zero, so it falls through to the seconds text with a negative number.
 */
fun Date.timeToNow(context: Context): String {
    val diff = (Date().time - this.time) / 1000
    val minutes = diff / 60
    val hours = minutes / 60
    return when {
        hours == 1L -> context.getString(R.string.one_hour)
        hours > 1L -> context.getString(R.string.x_hours, hours)
        minutes == 1L -> context.getString(R.string.one_minute)
        minutes > 1L -> context.getString(R.string.x_minutes, minutes)
        else -> context.getString(R.string.x_seconds, diff)
    }
}

/**
 * PATH gets a car icon and everything else a location pin. The inner when has only an else branch,
 * so every region type yields the same pin.
 */
fun Route.image(): Int =
        when (this.type) {
            EventType.PATH -> R.drawable.ic_directions_car_black_24dp
            EventType.VISIT -> when (monitoredRegion?.regionType) {
                else -> R.drawable.ic_location_on_black_24dp
            }
            else -> R.drawable.ic_location_on_black_24dp
        }
