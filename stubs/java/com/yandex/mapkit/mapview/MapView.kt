// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.mapview

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.map.MapWindow
import kotlin.math.hypot

/**
 * The view that shows a map. A tap (touch down and up) on a placemark, or else inside a circle,
 * goes to the map objects' tap listeners.
 */
class MapView(context: Context) : FrameLayout(context) {
    val mapWindow: MapWindow = MapWindow(this)

    var isStarted: Boolean = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    fun onMemoryWarning() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            tap(ScreenPoint(event.x, event.y))
        }
        return true
    }

    private fun tap(screenPoint: ScreenPoint): Boolean {
        val map = mapWindow.map
        val place = map.screenToWorld(screenPoint)
        val placemark = map.mapObjects.placemarks
            .map { it to map.worldToScreen(it.geometry) }
            .filter { (_, at) -> hypot(at.x - screenPoint.x, at.y - screenPoint.y) <= TAP_RADIUS_PX }
            .minByOrNull { (_, at) -> hypot(at.x - screenPoint.x, at.y - screenPoint.y) }
            ?.first
        if (placemark != null) return map.mapObjects.tap(placemark, place)
        val circle = map.mapObjects.circles.firstOrNull {
            val center = map.worldToScreen(it.geometry.center)
            val edge = map.worldToScreen(com.yandex.mapkit.geometry.Point(it.geometry.center.latitude + it.geometry.radius / 111_320.0, it.geometry.center.longitude))
            hypot(center.x - screenPoint.x, center.y - screenPoint.y) <= hypot(center.x - edge.x, center.y - edge.y)
        }
        return circle != null && map.mapObjects.tap(circle, place)
    }

    private companion object {
        const val TAP_RADIUS_PX = 48f
    }
}
