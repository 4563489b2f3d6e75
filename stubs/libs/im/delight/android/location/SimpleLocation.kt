// Stand-in for im.delight SimpleLocation (not served here): the members the app calls, over
// Android's LocationManager.
package im.delight.android.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

class SimpleLocation(context: Context) {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var last: Location? = null

    private var positionListener: Listener? = null

    private val listener = LocationListener { last = it; positionListener?.onPositionChanged() }

    interface Listener {
        fun onPositionChanged()
    }

    private val provider: String?
        get() = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }

    val latitude: Double get() = location()?.latitude ?: 0.0

    val longitude: Double get() = location()?.longitude ?: 0.0

    fun hasLocationEnabled(): Boolean = provider != null

    @SuppressLint("MissingPermission")
    fun beginUpdates() {
        provider?.let { manager.requestLocationUpdates(it, 1000L, 0f, listener) }
    }

    fun endUpdates() = manager.removeUpdates(listener)

    fun setListener(listener: Listener?) {
        positionListener = listener
    }

    @SuppressLint("MissingPermission")
    private fun location(): Location? = last ?: provider?.let { manager.getLastKnownLocation(it) }
}
