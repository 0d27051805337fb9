/*
 * Shows where a check-in happened: its address as text and, when coordinates exist, a marker on an
 * embedded Google map. onCreateView inflates the layout and adds a child SupportMapFragment into
 * the map container. onActivityCreated then decodes the check-in from the JSON argument written by
 * newInstance, fills the address text and requests the map asynchronously. The marker is placed
 * only after the map is ready and has finished loading. checkIn is lateinit and holds a value only
 * after onActivityCreated.
 */
package com.jalvavo.officer.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.common.utils.toLatLng
import com.jalvavo.model.CheckIn
import com.jalvavo.model.Event
import com.jalvavo.model.dynamo.displayedString
import com.jalvavo.officer.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal class CheckInMapFragment : Fragment() {

    companion object {
        private const val TAG = "CheckInMapFragment"
        private const val EXTRA_EVENT = "event"
        private const val DEFAULT_ZOOM = 15f

        fun newInstance(checkIn: CheckIn) =
            CheckInMapFragment::class.java.newInstance().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_EVENT, objectMapper().toJson(checkIn as Event))
                }
            }
    }

    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private lateinit var checkIn: CheckIn

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.check_in_details_map, container, false)

        // Because of the null check, the child map fragment is created and committed at most once
        // per instance of this fragment, and later onCreateView calls reuse the one it already
        // holds.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager
                .beginTransaction()
                .replace(R.id.map, mapFragment!!)
                .commit()
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        checkIn = objectMapper().fromJson(arguments!!.getString(EXTRA_EVENT), CheckIn::class.java)

        val location = checkIn.location
        // A missing location or address falls back to the location_undetermined text.
        view!!.findViewById<TextView>(R.id.address_text).text =
            location?.address?.let { it.displayedString(true) }
                ?: getString(R.string.location_undetermined)

        // If the check-in has no location or no coordinates, the map is still kept in googleMap
        // but stays at its default camera with no marker. With coordinates, the map gets one
        // marker titled with displayedString() called without the true argument, and the camera
        // centres on the marker at zoom level 15.
        mapFragment?.getMapAsync { map ->
            googleMap = map
            location?.let {
                it.coordinates?.let { coordinates ->
                    map.setOnMapLoadedCallback {
                        val position: LatLng = coordinates.toLatLng()
                        map.addMarker(
                            MarkerOptions()
                                .position(position)
                                .title(it.address?.displayedString()))
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position,
                            DEFAULT_ZOOM))
                    }
                }
            }
        }
    }
}
