package app.core

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The location permissions the location component checks before it asks the system for a place.
 */
class LocationSource(private val configuration: ComponentsLocationConfiguration) {
    fun hasFineLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(configuration.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun hasCoarseLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(configuration.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
