package app.core

import com.yandex.mapkit.map.CameraPosition

/**
 * One map on screen, as the map states drive it; its listeners hear of taps on its markers and
 * circles and of camera moves.
 */
interface MapController {
    fun setLogoPosition(position: LogoPosition)

    fun interface MarkerTapListener {
        fun onMarkerTap(marker: MapMarker)
    }

    fun interface CircleTapListener {
        fun onCircleTap(circle: MapCircle)
    }

    fun interface CameraPositionListener {
        fun onCameraPositionChanged(cameraPosition: CameraPosition, finished: Boolean)
    }
}
