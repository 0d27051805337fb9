/*
 * Queues map operations until a GoogleMap is available, then runs them in the order they were
 * submitted. initialize must be called to request the map from the SupportMapFragment found by
 * mapViewId. Until onMapReady delivers a non-null map, runOrScheduleOperation stores lambdas.
 * After that, it runs them immediately. Both runOrScheduleOperation and mapEnabled synchronize on
 * the helper.
 */
package com.jalvavo.common.maps

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

class MapOperationHelper(val activity: AppCompatActivity, val mapViewId: Int) :
    OnMapReadyCallback {
    private var map: GoogleMap? = null
    private val operations = ArrayList<GoogleMap.() -> Unit>()
    override fun onMapReady(map: GoogleMap?) {
        this.map = map
        if (map != null) {
            mapEnabled()
        }
    }

    fun initialize() {
        val mapFragment =
            activity.supportFragmentManager.findFragmentById(mapViewId) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @Synchronized
    fun runOrScheduleOperation(mapOperation: GoogleMap.() -> Unit) {
        val map = map
        if (map == null) {
            operations.add(mapOperation)
        } else {
            mapOperation(map)
        }
    }

    @Synchronized
    private fun mapEnabled() {
        operations.forEach { map!!.apply(it) }
        operations.clear()
    }

}
