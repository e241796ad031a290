/*
 * Fits the camera to a list of points with animation, through the Yandex controller. The fitted
 * zoom is optionally capped. Without a controller, it logs and records a DeferredControllerAction
 * on the shared CameraPositionState so the fit can be replayed once the map exists. Both branches
 * depend on the controller's computeCameraPosition, which can return null.
 */
package com.dorrarex.platform.components.location.map.base.compose

import app.core.DeferredControllerAction
import app.core.GeoPoint
import app.core.Logger
import app.core.MapController
import app.core.MapPadding
import app.core.PixelPadding
import com.dorrarex.platform.components.location.map.yandex.YandexMapController
import com.yandex.mapkit.map.CameraPosition
import kotlin.time.Duration

/**
 * When maxZoom is set, the fitted zoom is capped at maxZoom, while target, azimuth and tilt are
 * kept.
 */
internal class AnimatePointsCallback(
    private val maxZoom: Float?,
    private val points: List<GeoPoint>,
    private val paddingPx: PixelPadding,
    private val duration: Duration,
    private val padding: MapPadding,
    private val state: CameraPositionState,
) : Function1<MapController?, Unit> {
    override fun invoke(map: MapController?) {

        if (map != null) {
            if (maxZoom == null) {
                val position = (map as YandexMapController)
                    .computeCameraPosition(
                        points,
                        paddingPx
                    )
                // If computeCameraPosition returns null, for example when no position fits the
                // points, no animation runs and nothing is deferred.
                position?.let { map.animateCamera(it, duration) }
            } else {
                val position = (map as YandexMapController)
                    .computeCameraPosition(
                        points,
                        paddingPx
                    )
                position?.let {
                    // For example, a fitted zoom of 16 with maxZoom 14 animates at 14, while a
                    // fitted zoom of 12 stays 12.
                    map.animateCamera(
                        CameraPosition(
                            it.target,
                            minOf(it.zoom, maxZoom),
                            it.azimuth,
                            it.tilt
                        ), duration
                    )
                }

            }
        } else {
            // The log shows the MapPadding value, while the deferred action stores the pixel
            // padding.
            Logger.log(
                CameraPositionState.TAG,
                "animate action delayed points:$points padding:$padding"
            )
            // This overwrites any earlier pending action, so only the latest deferred fit
            // survives. It keeps the duration, so the replay can animate.
            state.pendingAnimation =
                DeferredControllerAction(points, paddingPx, duration)
        }
    }
}
