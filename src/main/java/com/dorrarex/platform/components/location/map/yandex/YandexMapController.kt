/*
 * Adapts the shared MapController contract to a MapKit MapWindow. It owns listener sets and marker
 * and circle item sets, and each of them is built from operation objects that receive this
 * controller. It also exposes camera and map-object helpers. A caller can fit a list of geo points
 * into the window with computeCameraPosition, then apply the result with moveCamera or
 * animateCamera. updatePlacemark and updateCircle apply partial updates, where a null argument
 * leaves that property as it is.
 */
package com.dorrarex.platform.components.location.map.yandex

import android.content.Context
import android.graphics.PointF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.core.BitmapIconDescription
import app.core.CameraPadding
import app.core.GeoPoint
import app.core.IconDescription
import app.core.ListenerSet
import app.core.Logger
import app.core.LogoPosition
import app.core.MapController
import app.core.MarkerStyle
import app.core.NativeCircleTapListener
import app.core.NativeMarkerTapListener
import app.core.asPoint
import com.dorrarex.platform.components.location.map.base.items.MapItemsSetFactory
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.Padding
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** [MapController] implementation backed by the Yandex MapKit SDK. */
class YandexMapController(
	private val context: Context,
	internal val mapWindow: MapWindow
) : MapController
{

	companion object
	{

		internal val TAG = YandexMapController::class.java.simpleName
		// Every animated move uses smooth interpolation, so only the duration differs between
		// calls.
		private val animationType = Animation.Type.SMOOTH
	}

	internal val nativeMarkerTapListener =
		NativeMarkerTapListener(NativeMarkerTapHandler(this))

	internal val nativeCircleTapListener =
		NativeCircleTapListener(NativeCircleTapHandler(this))

	internal val mapListener = YandexMapCameraListener(this)

	internal val markerTapListeners = ListenerSet<MapController.MarkerTapListener>(
		AddMarkerTapListener(this),
		RemoveMarkerTapListener(this)
	)

	internal val circleTapListeners = ListenerSet<MapController.CircleTapListener>(
		AddCircleTapListener(this),
		RemoveCircleTapListener(this)
	)

	internal val cameraPositionListeners = ListenerSet<MapController.CameraPositionListener>(
		AddCameraListener(this),
		RemoveCameraListener(this)
	)

	// The create, update and remove operations each get this controller, so they can reach
	// mapWindow and the helpers below.
	internal val markersSet = MapItemsSetFactory.createMapMarkersSet(
		CreateMarker(this),
		UpdateMarker(this),
		RemoveMarker(this)
	)

	internal val circlesSet = MapItemsSetFactory.createMapCirclesSet(
		CreateCircle(this),
		UpdateCircle(this),
		RemoveCircle(this)
	)

	internal fun animateCamera(cameraPosition: CameraPosition, duration: Duration)
	{
		Logger.debug(
			TAG,
			"animateCamera target:${cameraPosition.target.latitude}:${cameraPosition.target.longitude} zoom:${cameraPosition.zoom} azimuth:${cameraPosition.azimuth} tilt:${cameraPosition.tilt}"
		)
		// MapKit takes the duration as float seconds, so a Duration of 500 ms becomes 0.5f.
		val animation = Animation(animationType, duration.toDouble(DurationUnit.SECONDS).toFloat())
		// The null callback means the caller is not told when the animation finishes.
		mapWindow.map.move(cameraPosition, animation, null)
	}

	internal fun moveCamera(cameraPosition: CameraPosition)
	{
		Logger.debug(
			TAG,
			"moveCamera target:${cameraPosition.target.latitude}:${cameraPosition.target.longitude} zoom:${cameraPosition.zoom} azimuth:${cameraPosition.azimuth} tilt:${cameraPosition.tilt}"
		)
		// No Animation is passed, so the camera jumps straight to the position.
		mapWindow.map.move(cameraPosition)
	}

	// Only the vertical padding comes from the argument. The alignment is always bottom-left and
	// the horizontal padding is always 0.
	override fun setLogoPosition(position: LogoPosition)
	{
		mapWindow.map.logo.setAlignment(
			Alignment(
				HorizontalAlignment.LEFT,
				VerticalAlignment.BOTTOM
			)
		)
		mapWindow.map.logo.setPadding(Padding(0, position.verticalPadding))
	}

	internal fun computeCameraPosition(
		geoPointsToCover: List<GeoPoint>,
		padding: CameraPadding
	): CameraPosition?
	{
		// Each point becomes a zero-size box, and the boxes are merged pairwise into one box that
		// encloses them all. For example, points (10,20) and (12,18) give a box from (10,18) to
		// (12,20). An empty list gives null, and so does the method.
		val boundingBox = geoPointsToCover
			.map(GeoPoint::asPoint)
			.map(BoundingBoxHelper::getBounds)
			.reduceOrNull(BoundingBoxHelper::getBounds)

		return boundingBox?.let {
			// The target screen rect is the window's pixel size inset by the padding. For example,
			// width 1080 with left 40 and right 40 gives x from 40 to 1040.
			mapWindow.map.cameraPosition(
				Geometry.fromBoundingBox(it),
				ScreenRect(
					/* min = */ ScreenPoint(padding.left, padding.top),
					/* max = */ ScreenPoint(
						mapWindow.width().toFloat() - padding.right,
						mapWindow.height().toFloat() - padding.bottom
					)
				)
			)
		}
	}

	// Each non-null argument replaces that property on the placemark, and each null argument
	// leaves it as it is.
	internal fun updatePlacemark(
		placemark: PlacemarkMapObject,
		geoPoint: GeoPoint?,
		icon: IconDescription?,
		style: MarkerStyle?,
		zIndex: Float?
	)
	{
		if (geoPoint != null)
		{
			placemark.geometry = geoPoint.asPoint
		}

		if (icon != null)
		{
			// The bitmap is wrapped together with its id, and the true flag marks the provider as
			// cacheable.
			val imageProvider = when (icon)
			{
				is BitmapIconDescription -> ImageProvider.fromBitmap(icon.bitmap, true, icon.id)
			}
			placemark.setIcon(imageProvider)
		}

		if (style != null || zIndex != null)
		{
			// A new IconStyle is built with the anchor taken from the style's x and y, plus the
			// zIndex when one is given.
			placemark.setIconStyle(IconStyle().also { iconStyle ->
				style?.let { iconStyle.anchor = PointF(it.x, it.y) }
				zIndex?.let(iconStyle::setZIndex)
			}
			)
		}
	}

	internal fun updateCircle(
		circle: CircleMapObject,
		geoPoint: GeoPoint?,
		radius: Float?,
		fillColor: Color?,
		strokeColor: Color?,
		strokeWidth: Float?,
		zIndex: Float?
	)
	{
		// Circle geometry is replaced as a whole, so a missing part is copied from the current
		// geometry. For example, a radius of 50 with a null point keeps the old center.
		if (geoPoint != null || radius != null)
		{
			circle.geometry = Circle(
				geoPoint?.asPoint ?: circle.geometry.center,
				radius ?: circle.geometry.radius
			)
		}

		if (fillColor != null)
		{
			// Compose colors are converted to the ARGB ints that MapKit expects.
			circle.fillColor = fillColor.toArgb()
		}

		if (strokeColor != null)
		{
			circle.strokeColor = strokeColor.toArgb()
		}

		if (strokeWidth != null)
		{
			circle.strokeWidth = strokeWidth
		}

		if (zIndex != null)
		{
			circle.zIndex = zIndex
		}
	}

}
