package com.dorrarex.platform.components.location.map.base.compose

import androidx.annotation.MainThread
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import kotlin.Triple as BleEventChannel
import app.core.CameraPosition2
import app.core.CameraStateHolder
import androidx.compose.ui.unit.Density
import app.core.roundToPx
import app.core.GeoPoint
import app.core.EdgeInsets
import app.core.GeoPoint2
import app.core.MapController
import app.core.MapControllerHolder
import app.core.MapPadding
import app.core.toPoint
import com.dorrarex.platform.components.location.map.yandex.YandexMapController
import com.yandex.mapkit.map.CameraPosition
import kotlin.time.Duration

/**
 * A state object that can be hoisted to control and observe the map camera state.
 */
@Stable
class CameraPositionState internal constructor(
	cameraPosition: CameraPosition2,
) : MapControllerHolder() {


	companion object {
		private val TAG = CameraPositionState::class.simpleName

		val DefaultCameraPosition = CameraPosition2(
			target = GeoPoint2(0.0, 0.0),
			zoom = 0f,
			azimuth = 0f,
			tilt = 0f,
		)
	}

	// Points to cover, padding in pixels and an optional duration, applied once a controller is set up.
	private var pendingAnimation: BleEventChannel<List<GeoPoint2>, EdgeInsets, Duration?>? = null

	// Zoom given with the pending request, replacing the computed one when it is applied.
	private var pendingZoom: Float? = null

	private val isAnimating = mutableStateOf<Boolean>(false)

	private val cameraPositionState = mutableStateOf(cameraPosition)

	// Listener registered with the controller's camera position listeners.
	private val cameraListener = CameraStateHolder(this)

	override fun setupController(controller: YandexMapController) {
		// Taking and clearing the pending request first means it is applied at most once, even if
		// another controller is set up later.
		val animation = pendingAnimation.also { pendingAnimation = null }
		val zoom = pendingZoom.also { pendingZoom = null }
		if (animation != null) {
			val duration = animation.third
			// A pending request with no duration moves the camera at once instead of animating.
			if (duration != null) {
				val cameraPos = controller.computeCameraPosition(
					geoPointsToCover = animation.first,
					padding = animation.second,
				)
				// When no position can be computed for the points, the camera stays where it is.
				if (cameraPos != null) {
					controller.animateCamera(cameraPos.withZoom(zoom), duration)
				}
			} else {
				val cameraPos = controller.computeCameraPosition(
					geoPointsToCover = animation.first,
					padding = animation.second,
				)
				if (cameraPos != null) {
					controller.moveCamera(cameraPos.withZoom(zoom))
				}
			}
		} else {
			// With nothing pending, the controller starts at the stored position: the initial one,
			// or the last one passed to animateTo while no controller was set.
			val position = cameraPositionState.value
			controller.moveCamera(
				CameraPosition(position.target.toPoint(), position.zoom, position.azimuth, position.tilt)
			)
		}
		controller.cameraPositionListeners.add(cameraListener)
	}

	override fun onControllerCleanup(controller: MapController) {
		(controller as YandexMapController).cameraPositionListeners.remove(cameraListener)
		// The listener has just been removed, so no camera update can clear this flag afterwards.
		isAnimating.value = false
	}

	/**
	 * Animates the map camera to a location [cameraPosition] with animations specified in [duration].
	 */
	@MainThread
	internal fun animateTo(
		cameraPosition: CameraPosition2,
		duration: Duration,
	) {
		withController { controller ->
			if (controller == null) {
				// Without a controller only the stored position changes, and setupController later
				// applies it with no animation.
				cameraPositionState.value = cameraPosition
				pendingAnimation = null
			} else {
				(controller as YandexMapController).animateCamera(
					CameraPosition(
						cameraPosition.target.toPoint(),
						cameraPosition.zoom,
						cameraPosition.azimuth,
						cameraPosition.tilt,
					),
					duration,
				)
			}
		}
	}

	/**
	 * Animates the map camera to cover the entire [points] with animation duration set to the [duration].
	 * Camera padding specified in [padding] would be considered in this calculation.
	 */
	@Suppress("LongParameterList")
	@MainThread
	internal fun animateToBounds(
		points: ArrayList<GeoPoint2>,
		padding: MapPadding,
		duration: Duration,
		density: Density,
		layoutDirection: LayoutDirection,
		zoom: Float?,
	) {
		// Padding is turned into pixels here, with start and end resolved to left and right by
		// layout direction, so a pending request already holds pixel insets.
		val insets = EdgeInsets.of(
			density.roundToPx(padding.calculateLeftPadding(layoutDirection)),
			density.roundToPx(padding.top),
			density.roundToPx(padding.calculateRightPadding(layoutDirection)),
			density.roundToPx(padding.bottom),
		)
		withController { controller ->
			if (controller == null) {
				// Only one request is kept, so a later call replaces an earlier one that was never
				// applied.
				pendingAnimation = BleEventChannel(points, insets, duration)
				pendingZoom = zoom
			} else {
				val yandexController = controller as YandexMapController
				val cameraPos = yandexController.computeCameraPosition(
					geoPointsToCover = points,
					padding = insets,
				)
				if (cameraPos != null) {
					// A given zoom replaces the computed one, while the computed target, azimuth
					// and tilt are kept.
					val target = if (zoom != null) {
						CameraPosition(cameraPos.target, zoom, cameraPos.azimuth, cameraPos.tilt)
					} else {
						cameraPos
					}
					yandexController.animateCamera(target, duration)
				}
			}
		}
	}

	private fun CameraPosition.withZoom(zoom: Float?): CameraPosition =
		if (zoom != null) CameraPosition(target, zoom, azimuth, tilt) else this

	/** A camera move of the attached map: the stored position follows it. */
	internal fun onCameraPositionChanged(position: CameraPosition, finished: Boolean) {
		cameraPositionState.value = CameraPosition2(
			GeoPoint(position.target.latitude, position.target.longitude),
			position.zoom,
			position.azimuth,
			position.tilt,
		)
		isAnimating.value = !finished
	}

	/**
	 * This reads snapshot state, so a composition that reads it recomposes when the stored
	 * position changes.
	 */
	val cameraPosition: CameraPosition2
		get() = cameraPositionState.value

}
