package app.core

import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import com.yandex.mapkit.map.CameraPosition

/**
 * The camera state's listener on its map: each camera move is copied into the state.
 */
class CameraStateHolder(val state: CameraPositionState) : MapController.CameraPositionListener {
    override fun onCameraPositionChanged(cameraPosition: CameraPosition, finished: Boolean) {
        state.onCameraPositionChanged(cameraPosition, finished)
    }
}
