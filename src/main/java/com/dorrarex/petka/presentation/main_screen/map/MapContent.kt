/*
 * Composable that turns MapData into markers and zone circles on a YandexMap and requests camera
 * moves. It builds two icons: a circle for the user's position, coloured by highlight state, and a
 * bitmap pin from the pet avatar loaded with Coil, faded when the tag location is outdated. The
 * MapData subtype then chooses the markers, the circles and any camera move. When shouldMoveCamera
 * is set, it requests the animation and then calls onCameraAnimationCompleted at once. The
 * caller's bottom padding also places the map logo.
 */
package com.dorrarex.petka.presentation.main_screen.map

import android.graphics.Bitmap
import android.graphics.Paint
import android.location.Location
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.dorrarex.petka.R
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import com.dorrarex.platform.components.location.map.base.compose.rememberCameraPositionState
import com.dorrarex.platform.components.location.map.yandex.YandexMap
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import app.core.BitmapMapIcon
import app.core.CameraPosition
import app.core.ConnectedTagMapData
import app.core.EmptyMapData
import app.core.GeoPoint
import app.core.LogoPosition
import app.core.MapCircle
import app.core.MapData
import app.core.MapIcon
import app.core.MapMarker
import app.core.MapPadding
import app.core.MarkerIcons
import app.core.PointMapData
import app.core.TagMapData
import app.core.UserTagMapData
import app.core.createGeoPoint

/**
 * Bitmap size in pixels for the avatar pin, used only while the painter reports no intrinsic size.
 */
val pinSize = Size(108f, 114f)

/**
 * Margin added on every side when the camera fits several points; the bottom also gets
 * bottomPaddingDp on top of it.
 */
val paddingDp = 56.dp
val bottomPaddingDp = 64.dp

@Composable
fun MapContent(
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    mapData: MapData,
    avatarImageUri: Uri?,
    onCameraAnimationCompleted: (String?) -> Unit,
    mapPaddingValues: PaddingValues,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    // Only TagMapData carries the outdated flag, and a failed safe cast counts as false. Highlight
    // can come from either PointMapData or TagMapData.
    val isLocationOutdated = (mapData as? TagMapData)?.isLocationOutdated == true
    val isHighlighted = (mapData as? PointMapData)?.isHighlighted == true ||
        (mapData as? TagMapData)?.isHighlighted == true

    val resources = LocalContext.current.resources
    val userIconColor = if (isHighlighted) {
        LocalUiKitColors.current.markerHighlighted
    } else {
        LocalUiKitColors.current.markerDefault
    }
    // Rebuilt only when resources or the colour change, so toggling highlight redraws the circle,
    // with a 25% alpha copy of the same colour as its second colour.
    val userIcon: MapIcon = remember(resources, userIconColor) {
        MarkerIcons.toMapIcon(
            MarkerIcons.drawCircle(density, layoutDirection, userIconColor, userIconColor.copy(alpha = 0.25f), 30f)
        )
    }

    val context = LocalContext.current
    // Hardware bitmaps cannot be drawn into the software canvas used for the marker
    val avatarImageRequest = ImageRequest.Builder(context)
        .data(avatarImageUri)
        .allowHardware(false)
        .size(coil3.size.Size.ORIGINAL)
        .build()
    // The same empty-profile drawable is shown while loading, on error and when the URI is null.
    val avatarPainter = rememberAsyncImagePainter(
        model = avatarImageRequest,
        placeholder = painterResource(R.drawable.img_profile_empty_photo),
        error = painterResource(R.drawable.img_profile_empty_photo),
        fallback = painterResource(R.drawable.img_profile_empty_photo),
    )
    // Reading the painter state as a remember key below makes every load transition, such as
    // loading to success, redraw the pin once the avatar arrives.
    val avatarPainterState by avatarPainter.state.collectAsState()
    val avatarIcon: MapIcon = remember(isLocationOutdated, resources, avatarImageUri, avatarPainterState) {
        // A 200×200 avatar gives a 200×200 bitmap; without an intrinsic size the 108×114 pinSize
        // is used, rounded to whole pixels.
        val imageSize = if (avatarPainter.intrinsicSize != Size.Unspecified) avatarPainter.intrinsicSize else pinSize
        val imageBitmap = ImageBitmap(imageSize.width.roundToInt(), imageSize.height.roundToInt())
        // Renders the painter off screen into the ImageBitmap so it can become a marker bitmap.
        CanvasDrawScope().draw(density, layoutDirection, Canvas(imageBitmap), imageSize) {
            with(avatarPainter) { draw(imageSize) }
        }
        val icon = MarkerIcons.createBitmapIcon(
            content = imageBitmap,
            density = density,
            layoutDirection = layoutDirection
        )
        if (isLocationOutdated) {
            // An outdated location is shown semi-transparent
            val source = icon.bitmap
            // Copies the icon onto a fresh transparent ARGB bitmap through a paint with alpha 153
            // of 255, which is 60% opacity, and keeps the original icon id.
            val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            canvas.drawARGB(0, 0, 0, 0)
            val paint = Paint()
            paint.alpha = 153
            canvas.drawBitmap(source, 0f, 0f, paint)
            BitmapMapIcon(icon.id, bitmap)
        } else {
            icon
        }
    }

    val ownZoneColor = LocalUiKitColors.current.zoneOwn
    val connectedZoneColor = LocalUiKitColors.current.zoneConnected

    // Camera requests happen inside this block. So whenever mapData or either icon changes while
    // shouldMoveCamera is still set, the move and the callback run again, for example once the
    // avatar finishes loading.
    val (markers, circles) = remember(mapData, avatarIcon, userIcon) {
        when (mapData) {
            EmptyMapData -> Pair(emptyList<MapMarker>(), emptyList<MapCircle>())
            is PointMapData -> {
                val markers = ArrayList<MapMarker>()
                val location = mapData.location
                if (location != null) {
                    val point = createGeoPoint(location.latitude, location.longitude)
                    // The marker id comes from the object identity of this new point rather than
                    // from its coordinates.
                    markers.add(MapMarker(System.identityHashCode(point).toString(), point, userIcon, 1.0f))
                    if (mapData.shouldMoveCamera) {
                        // Animates over 3 seconds to the point with 18f; the callback gets null
                        // because point data has no tag id.
                        cameraPositionState.animateTo(CameraPosition(point, 18f, 0f, 0f), 3.seconds)
                        onCameraAnimationCompleted(null)
                    }
                }
                Pair(markers, emptyList<MapCircle>())
            }
            is TagMapData -> {
                val markers = ArrayList<MapMarker>()
                val circles = ArrayList<MapCircle>()
                val points = ArrayList<GeoPoint>()
                // An own tag uses the data's own location and zoneOwn. A connected tag uses
                // tagLocation and zoneConnected. For UserTagMapData, the tag and user locations
                // are therefore the same value.
                val (tagLocation, zoneColor) = when (mapData) {
                    is UserTagMapData -> Pair(mapData.location, ownZoneColor)
                    is ConnectedTagMapData -> Pair(mapData.tagLocation, connectedZoneColor)
                }
                val userLocation = mapData.location
                if (tagLocation != null) {
                    val point = createGeoPoint(tagLocation.latitude, tagLocation.longitude)
                    // The avatar marker and its zone circle share one id, derived from the same
                    // point object.
                    markers.add(MapMarker(System.identityHashCode(point).toString(), point, avatarIcon, 0.5f))
                    circles.add(MapCircle(System.identityHashCode(point).toString(), point, zoneColor))
                    points.add(point)
                }
                if (userLocation != null) {
                    val point = createGeoPoint(userLocation.latitude, userLocation.longitude)
                    markers.add(MapMarker(System.identityHashCode(point).toString(), point, userIcon, 1.0f))
                    points.add(point)
                }
                if (mapData.shouldMoveCamera) {
                    // Exactly one point is centred directly. Zero points or two points go to the
                    // bounds branch, where an empty list gives a null maxDistance that counts as
                    // 0.
                    if (points.size == 1) {
                        cameraPositionState.animateTo(CameraPosition(points[0], 18f, 0f, 0f), 3.seconds)
                    } else {
                        // With zero caller padding this gives start 56, end 56, top 56 and bottom
                        // 120 dp.
                        val start = mapPaddingValues.calculateStartPadding(layoutDirection)
                        val end = mapPaddingValues.calculateEndPadding(layoutDirection) + paddingDp
                        val top = mapPaddingValues.calculateTopPadding() + paddingDp
                        val bottom = mapPaddingValues.calculateBottomPadding() + bottomPaddingDp + paddingDp
                        val padding = MapPadding(start = start + paddingDp, top = top, end = end, bottom = bottom)
                        // Largest distance in metres between any two of the points
                        val maxDistance = points.flatMap { from ->
                            points.map { to ->
                                val fromLocation = Location("")
                                fromLocation.latitude = from.latitude
                                fromLocation.longitude = from.longitude
                                val toLocation = Location("")
                                toLocation.latitude = to.latitude
                                toLocation.longitude = to.longitude
                                // Each pair is measured in both orders, including each point with
                                // itself, which gives 0; for two points the maximum is their
                                // separation in metres.
                                toLocation.distanceTo(fromLocation)
                            }
                        }.maxOrNull()
                        // Points within 135 m of each other, such as a user 100 m from the tag or
                        // the same spot twice, pass 18f as the last argument. At 500 m the value
                        // is null.
                        cameraPositionState.animateToBounds(
                            points,
                            padding,
                            3.seconds,
                            density,
                            layoutDirection,
                            if ((maxDistance ?: 0f) < 135f) 18f else null
                        )
                    }
                    // Called right after either camera request, with the tag id the data names as
                    // focused.
                    onCameraAnimationCompleted(mapData.focusedTagId)
                }
                Pair(markers, circles)
            }
        }
    }

    // The logo offset is the caller's bottom padding in whole pixels, for example 24 dp at density
    // 2 gives 48.
    YandexMap(
        modifier = Modifier
            .fillMaxSize()
            .testTag("MainScreen_map"),
        cameraPositionState = cameraPositionState,
        markers = markers,
        circles = circles,
        logoPosition = LogoPosition(
            with(density) { mapPaddingValues.calculateBottomPadding().toPx() }.roundToInt()
        )
    )
}
