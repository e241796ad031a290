package app.core

import com.dorrarex.platform.components.location.map.base.compose.MapState

/**
 * The map state's listener of marker taps: each tap goes to the state's current callback.
 */
class MarkerTapSignal(val mapState: MapState) : MapController.MarkerTapListener {
    override fun onMarkerTap(marker: MapMarker) {
        mapState.onMarkerTap(marker)
    }
}
