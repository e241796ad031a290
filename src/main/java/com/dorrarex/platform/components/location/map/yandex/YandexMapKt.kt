/*
 * Hosts a MapKit MapView inside Compose. On every recomposition it pushes the latest markers,
 * circles, tap callbacks and logo position into a remembered MapState. MapViewFactory creates the
 * view from the camera state and that MapState, and MapViewReleaseHandler releases it. Inspection
 * mode draws a plain placeholder instead of the map. resolveMapDependency looks up MapKitLifecycle
 * from the nearest DI container.
 */
package com.dorrarex.platform.components.location.map.yandex

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import app.core.LogoPosition
import app.core.MapCircle
import app.core.MapKitLifecycle
import app.core.MapMarker
import com.dorrarex.platform.components.common.di.android.utils.getClosestDI
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import com.dorrarex.platform.components.location.map.base.compose.MapState
import com.dorrarex.platform.components.location.map.base.compose.rememberCameraPositionState
import com.yandex.mapkit.mapview.MapView
import org.kodein.di.direct
import org.kodein.di.instance

@Composable
public fun YandexMap(
	modifier: Modifier = Modifier,
	cameraPositionState: CameraPositionState = rememberCameraPositionState(),
	markers: List<MapMarker> = emptyList(),
	circles: List<MapCircle> = emptyList(),
	onMarkerTap: (marker: MapMarker) -> Unit = {},
	onCircleTap: (circle: MapCircle) -> Unit = {},
	logoPosition: LogoPosition = LogoPosition.Default,
	content: @Composable () -> Unit = {}
)
{
	// The theme is read here and captured by the update lambda, which reapplies night mode to the
	// view when the system theme changes.
	val isDarkTheme = isSystemInDarkTheme()
	// remember keeps a single MapState across recompositions. The setters below run on every
	// recomposition, so the state always holds the latest arguments and callbacks.
	val mapState = remember { MapState() }
	mapState.setMarkers(markers)
	mapState.setCircles(circles)
	mapState.onMarkerTap = onMarkerTap
	mapState.onCircleTap = onCircleTap
	mapState.setLogoPosition(logoPosition)

	Box(
		modifier = modifier,
		contentAlignment = Alignment.TopStart
	) {
		// Previews run in inspection mode, where no MapView is created and only a labeled gray box
		// is shown.
		if (LocalInspectionMode.current)
		{
			YandexMapPreviewPlaceholder()
		}
		else
		{
			AndroidView(
				factory = MapViewFactory(cameraPositionState, mapState),
				modifier = Modifier.fillMaxSize(),
				update = { mapView ->
					mapView.mapWindow.map.isNightModeEnabled = isDarkTheme
				},
				onRelease = MapViewReleaseHandler(mapState, cameraPositionState)
			)
		}

		// Content is placed after the map in the Box, so it is drawn on top of the map and aligned
		// to the top start.
		content()
	}
}

@Composable
private fun YandexMapPreviewPlaceholder()
{
	Text(
		text = "YandexMap",
		modifier = Modifier
			.fillMaxSize()
			.background(Color.LightGray)
			.wrapContentSize(Alignment.Center)
	)
}

/** Resolves [MapKitLifecycle] from DI */
internal fun resolveMapDependency(
	context: Context
) : MapKitLifecycle
{
	val closestDI = context.getClosestDI()
	val mapKitLifecycle = closestDI.direct.instance<MapKitLifecycle>()
	return mapKitLifecycle
}
