/*
 * Keeps the markers, circles and logo position for a map in Compose state and mirrors them onto a
 * YandexMapController. Each setter stores its value and forwards it when a controller is present.
 * setupController replays the stored values and registers the tap listeners, and
 * onControllerCleanup removes those listeners again.
 */
package com.dorrarex.platform.components.location.map.base.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import app.core.Circle2
import app.core.CircleTapSignal
import app.core.LogoPosition
import app.core.MapController
import app.core.MapControllerHolder
import app.core.MapMarker
import app.core.MarkerTapSignal
import com.dorrarex.platform.components.location.map.yandex.YandexMapController

/**
 * A state object that can be hoisted to control the map state.
 */
@Stable
class MapState(
) : MapControllerHolder() {
	private val markers = mutableStateOf<List<MapMarker>>(emptyList())
	private val circles = mutableStateOf<List<Circle2>>(emptyList())
	private val logoPosition = mutableStateOf<LogoPosition>(LogoPosition.DEFAULT)


	/**
	 * Tap callbacks do nothing until a caller assigns them.
	 */
	var onMarkerTap: (MapMarker) -> Unit = {}

	var onCircleTap: (Circle2) -> Unit = {}

	private val circlesListener = MarkerTapSignal(this)

	private val markersListener = CircleTapSignal(this)

	/**
	 * Removes the same listener instances that setupController added, which is why they are held
	 * in fields rather than created per call.
	 */
	override fun onControllerCleanup(controller: MapController) {
		(controller as YandexMapController).markerTapListeners.remove(circlesListener)
		(controller as YandexMapController).circleTapListeners.remove(markersListener)
	}

	override fun setupController(controller: YandexMapController) {
		controller.markersSet.setItems(markers.value)
		controller.circlesSet.setItems(circles.value)
		controller.markerTapListeners.add(circlesListener)
		controller.circleTapListeners.add(markersListener)
		controller.setLogoPosition(logoPosition.value)
	}

	/**
	 * The value is stored even when the controller is null, so setupController can push it once a
	 * controller arrives; the same holds for circles and the logo position.
	 */
	internal fun setMarkers(value: List<MapMarker>) {
		withController {controller ->
			markers.value = value
			if (controller != null) {
				(controller as YandexMapController).markersSet.setItems(value)
			}
		}
	}

	internal fun setCircles(value: List<Circle2>) {
		withController {controller ->
			circles.value = value
			if (controller != null) {
				(controller as YandexMapController).circlesSet.setItems(value)
			}
		}
	}

	internal fun setLogoPosition(value: LogoPosition) {
		withController {controller ->
			logoPosition.value = value
			if (controller != null) {
				(controller as YandexMapController).setLogoPosition(value)
			}
		}
	}
}
