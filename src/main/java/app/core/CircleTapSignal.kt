package app.core

import com.dorrarex.platform.components.location.map.base.compose.MapState

/**
 * The map state's listener of circle taps: each tap goes to the state's current callback.
 */
class CircleTapSignal(val mapState: MapState) : MapController.CircleTapListener {
    override fun onCircleTap(circle: MapCircle) {
        mapState.onCircleTap(circle)
    }
}
