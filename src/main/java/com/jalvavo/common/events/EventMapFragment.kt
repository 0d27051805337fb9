/*
 * Shows one location as a marker on a map inside a dimmed, centered, square dialog. The caller
 * sets location before showing the dialog. Location is written to the instance state bundle under
 * KEY_LOCATION and read back on restore, so it survives recreation. MapViewBehavior, created once
 * the view exists, handles the map view's lifecycle and saved state. When the map is ready, it is
 * cleared, then given a marker titled with the address and a zoomed camera.
 */
package com.jalvavo.common.events

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvavo.common.R
import com.jalvavo.common.maps.MapViewBehavior
import com.jalvavo.common.utils.showSelf
import com.jalvavo.model.Location
import com.jalvavo.model.dynamo.displayedString
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Location map dialog fragment.
 */
class EventMapFragment : DialogFragment(), OnMapReadyCallback {

    /**
     * When null, or when it has no coordinates, onMapReady leaves the map empty.
     */
    var location: Location? = null
    private lateinit var mapViewBehavior: MapViewBehavior

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onSaveInstanceState and onLowMemory both use this lateinit field, so they assume
        // onViewCreated has already run.
        mapViewBehavior = MapViewBehavior(this, R.id.mapView, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_LOCATION, location)
        mapViewBehavior.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (savedInstanceState?.getSerializable(KEY_LOCATION) as? Location)?.let {
            location = it
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Clearing first means a repeated ready callback never stacks a second marker.
        googleMap.clear()
        location?.let { location ->
            location.coordinates?.let { coordinates ->
                val latLng = LatLng(coordinates.latitude, coordinates.longitude)
                googleMap.addMarker(MarkerOptions().position(latLng).title(location.address
                    ?.displayedString()))
                // Zoom 12 centers the camera on the marker.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    12f
                ))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!

        val params = window.attributes

        params.dimAmount = 0.2f
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val point = Point()
        val display = activity?.windowManager?.defaultDisplay
        display?.getSize(point)
        // Size is in pixels, 50 narrower than the display but capped at 600; e.g. width 1080 gives
        // min(1030, 600) = 600, and width 400 gives 350.
        val size = (point.x - 50).coerceAtMost(600)

        // Width and height are equal, so the dialog is square.
        window.setLayout(size, size)
        window.setGravity(Gravity.CENTER)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapViewBehavior.onLowMemory()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showSelf(manager, tag)
    }

    companion object {
        private const val KEY_LOCATION = "location"
    }
}
