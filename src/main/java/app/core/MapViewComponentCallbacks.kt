/*
 * Forwards the system low-memory callback to the map view's memory warning and ignores
 * configuration changes.
 */
package app.core

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.yandex.mapkit.mapview.MapView

public class MapViewComponentCallbacks(public val mapView: MapView) : ComponentCallbacks {
    public override fun onConfigurationChanged(newConfig: Configuration) {
    }

    public override fun onLowMemory() {
        this.mapView.onMemoryWarning()
    }
}
