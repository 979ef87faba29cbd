/*
 * Gets a single location fix from the platform LocationManager, fetched from the application
 * context on each use; start registers a listener that removes itself once it gets a fix.
 */
package com.jr.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.jr.android.App

/** The device's location through Android's LocationManager. */
object LocationUtils {
    private val manager get() = App.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun checkGps(): Boolean = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /** Asks the provider for one fix, which listener receives. */
    @SuppressLint("MissingPermission")
    fun start(provider: String = LocationManager.GPS_PROVIDER, listener: (Location?) -> Unit) {
        manager.requestLocationUpdates(provider, 0L, 0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Removing the listener before handing on the fix stops further updates after the
                // first, even though a zero interval and zero distance were requested.
                manager.removeUpdates(this)
                listener(location)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }, Looper.getMainLooper())
    }
}
