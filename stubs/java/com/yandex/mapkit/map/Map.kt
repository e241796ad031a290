// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Logo
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/**
 * The map of one window: its camera (moves are applied at once and reported to the camera
 * listeners as finished), the objects on it, the logo and night mode. Places and screen pixels are
 * related by Web Mercator with 256-pixel tiles, as MapKit draws them.
 */
class Map internal constructor(private val window: MapWindow) {
    private val cameraListeners = CopyOnWriteArrayList<CameraListener>()

    /** Told when the camera or what is drawn changes (the view redraws). */
    internal var changed: () -> Unit = {}
    val mapObjects = MapObjectCollection { changed() }
    val logo = Logo()
    var isNightModeEnabled: Boolean = false

    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set

    /** Told when a move has ended. */
    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    fun move(position: CameraPosition) {
        cameraPosition = position
        changed()
        cameraListeners.forEach { it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true) }
    }

    fun move(position: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        move(position)
        cameraCallback?.onMoveFinished(true)
    }

    fun addCameraListener(listener: CameraListener) {
        cameraListeners.add(listener)
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners.remove(listener)
    }

    /**
     * The camera that shows [geometry] whole inside [focusRect] of the window: the largest zoom at
     * which the box fits (at most 19), the box's centre placed at the rectangle's centre.
     */
    fun cameraPosition(geometry: Geometry, focusRect: ScreenRect): CameraPosition {
        val box = geometry.boundingBox
        val x1 = worldX(box.southWest.longitude, 0f)
        val x2 = worldX(box.northEast.longitude, 0f)
        val y1 = worldY(box.northEast.latitude, 0f)
        val y2 = worldY(box.southWest.latitude, 0f)
        val rectWidth = (focusRect.bottomRight.x - focusRect.topLeft.x).toDouble().coerceAtLeast(1.0)
        val rectHeight = (focusRect.bottomRight.y - focusRect.topLeft.y).toDouble().coerceAtLeast(1.0)
        val fit = min(
            if (x2 > x1) rectWidth / (x2 - x1) else Double.MAX_VALUE,
            if (y2 > y1) rectHeight / (y2 - y1) else Double.MAX_VALUE,
        )
        val zoom = if (fit == Double.MAX_VALUE) MAX_ZOOM else log2(fit).toFloat().coerceIn(0f, MAX_ZOOM)
        val scale = 2.0.pow(zoom.toDouble())
        // The box centre goes to the rectangle's centre, so the target (the window's centre) is
        // shifted by the rectangle's offset from the window's centre.
        val centerX = (x1 + x2) / 2 * scale - ((focusRect.topLeft.x + focusRect.bottomRight.x) / 2 - window.width() / 2f)
        val centerY = (y1 + y2) / 2 * scale - ((focusRect.topLeft.y + focusRect.bottomRight.y) / 2 - window.height() / 2f)
        return CameraPosition(Point(latitude(centerY / scale), longitude(centerX / scale)), zoom, 0f, 0f)
    }

    /** What the map shows, in words: the camera, the placemarks and the circles. */
    fun describe(): String {
        fun at(point: Point) = "%.5f, %.5f".format(java.util.Locale.ROOT, point.latitude, point.longitude)
        val objects = mapObjects.placemarks.map { "placemark at ${at(it.geometry)} (z ${it.zIndex})" } +
            mapObjects.circles.map { "circle at ${at(it.geometry.center)} r ${it.geometry.radius.toInt()} m" }
        return "MAP camera at ${at(cameraPosition.target)} zoom ${"%.1f".format(java.util.Locale.ROOT, cameraPosition.zoom)}" +
            objects.joinToString("") { "; $it" }
    }

    /** Where [point] is drawn in the window with the current camera. */
    fun worldToScreen(point: Point): ScreenPoint {
        val zoom = cameraPosition.zoom
        val x = worldX(point.longitude, zoom) - worldX(cameraPosition.target.longitude, zoom) + window.width() / 2f
        val y = worldY(point.latitude, zoom) - worldY(cameraPosition.target.latitude, zoom) + window.height() / 2f
        return ScreenPoint(x.toFloat(), y.toFloat())
    }

    /** The place drawn at [screenPoint] with the current camera. */
    fun screenToWorld(screenPoint: ScreenPoint): Point {
        val scale = 2.0.pow(cameraPosition.zoom.toDouble())
        val x = worldX(cameraPosition.target.longitude, cameraPosition.zoom) + (screenPoint.x - window.width() / 2f)
        val y = worldY(cameraPosition.target.latitude, cameraPosition.zoom) + (screenPoint.y - window.height() / 2f)
        return Point(latitude(y / scale), longitude(x / scale))
    }

    private companion object {
        const val MAX_ZOOM = 19f
        const val TILE = 256.0

        fun worldX(longitude: Double, zoom: Float) = (longitude + 180.0) / 360.0 * TILE * 2.0.pow(zoom.toDouble())

        fun worldY(latitude: Double, zoom: Float): Double {
            val phi = latitude * PI / 180.0
            return (1.0 - ln(tan(phi) + 1.0 / kotlin.math.cos(phi)) / PI) / 2.0 * TILE * 2.0.pow(zoom.toDouble())
        }

        fun longitude(x: Double) = x / TILE * 360.0 - 180.0

        fun latitude(y: Double) = atan(kotlin.math.sinh(PI * (1.0 - 2.0 * y / TILE))) * 180.0 / PI

    }
}
