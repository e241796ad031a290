/*
 * Moves the camera instantly to fit a list of points, using the pixel padding. It is the
 * non-animated counterpart of AnimatePointsCallback. Without a controller, it logs and stores a
 * deferred action on the state.
 */
package com.dorrarex.platform.components.location.map.base.compose

import app.core.DeferredControllerAction
import app.core.GeoPoint
import app.core.Logger
import app.core.MapController
import app.core.MapPadding
import app.core.PixelPadding
import com.dorrarex.platform.components.location.map.yandex.YandexMapController

internal class MovePointsCallback(
    private val points: List<GeoPoint>,
    private val paddingPx: PixelPadding,
    private val padding: MapPadding,
    private val state: CameraPositionState,
) : Function1<MapController?, Unit> {
    override fun invoke(map: MapController?) {
        if (map != null) {
            (map as YandexMapController).computeCameraPosition(
                points,
                paddingPx
            )?.let(map::moveCamera)
        } else {
            Logger.log(
                CameraPositionState.TAG,
                "move action delayed points:$points padding:$padding"
            )
            // A null duration marks the deferred action as a move rather than an animation. This
            // replaces any earlier pending action.
            state.pendingAnimation = DeferredControllerAction(points, paddingPx, null)
        }
    }
}
