/*
 * Ties a MapView's lifecycle to an Activity or Fragment. It registers itself as a lifecycle
 * observer on construction and forwards each lifecycle event to the view. onCreate finds the
 * MapView by id, restores it from the saved Bundle, initializes the Maps SDK and requests the map
 * asynchronously. Once the map is ready, it is stored and passed on to the owner if the owner is
 * itself an OnMapReadyCallback. Low-memory and save-state callbacks are not lifecycle events, so
 * the owner must forward them explicitly.
 */
package com.jalvavo.common.maps

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvavo.common.utils.TrackerLog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback

class MapViewBehavior(
    private val lifecycleOwner: LifecycleOwner,
    private val mapViewId: Int,
    savedState: Bundle? = null
) : DefaultLifecycleObserver, OnMapReadyCallback {

    /**
     * Stays uninitialized until onMapReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
        private set
    lateinit var mapView: MapView
        private set
    private var savedInstanceState: Bundle? = null

    init {
        // The bundle is stored before addObserver because adding an observer to an owner that is
        // already created dispatches onCreate at once, and onCreate reads this bundle.
        savedInstanceState(savedState)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        (lifecycleOwner as? OnMapReadyCallback)?.onMapReady(map)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val ct: Context
        mapView =
            when (owner) {
                is Activity -> {
                    ct = owner.applicationContext
                    owner.findViewById<MapView>(mapViewId)
                }
                is Fragment -> {
                    ct = owner.activity!!.applicationContext
                    owner.view!!.findViewById<MapView>(mapViewId)
                }

                else -> {
                    // Any other kind of LifecycleOwner fails here, on its first onCreate.
                    throw Exception("Only activity and fragments are supported")
                }
            }

        mapView.onCreate(savedInstanceState)
        try {
            MapsInitializer.initialize(ct)
        } catch (e: Exception) {
            // The failure is only logged, so getMapAsync is still attempted.
            TrackerLog.e("MAP", "Failed to initialize map", e)
        }
        mapView.getMapAsync(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        mapView.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView.onStop()
    }

    fun onLowMemory() {
        mapView.onLowMemory()
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    /**
     * Takes effect only at the next onCreate, because that is where the bundle reaches the
     * MapView.
     */
    fun savedInstanceState(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
    }
}
