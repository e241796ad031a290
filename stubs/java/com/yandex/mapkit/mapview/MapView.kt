// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.mapview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.map.MapWindow
import kotlin.math.hypot

/**
 * The view that shows a map. A tap (touch down and up) on a placemark, or else inside a circle,
 * goes to the map objects' tap listeners. No tiles: it draws a plain grid, the circles and the
 * placemarks' icons where the camera puts them, and says in a line of text (at its top) where
 * the camera is and what is on the map.
 */
class MapView(context: Context) : FrameLayout(context) {
    val mapWindow: MapWindow = MapWindow(this)
    private val caption = TextView(context).apply {
        textSize = 10f
        setTextColor(Color.DKGRAY)
        setBackgroundColor(0xCCFFFFFF.toInt())
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
        addView(caption, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply { setMargins(64, 8, 64, 0) })
        mapWindow.map.changed = ::changed
        changed()
    }

    private fun changed() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(::changed)
            return
        }
        caption.text = mapWindow.map.describe()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val map = mapWindow.map
        canvas.drawColor(0xFFE8E4D8.toInt())
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.color = 0xFFCFC9B8.toInt()
        for (x in 0..width step 64) canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), paint)
        for (y in 0..height step 64) canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), paint)
        for (circle in map.mapObjects.circles.sortedBy { it.zIndex }) {
            val center = map.worldToScreen(circle.geometry.center)
            val edge = map.worldToScreen(com.yandex.mapkit.geometry.Point(circle.geometry.center.latitude + circle.geometry.radius / 111_320.0, circle.geometry.center.longitude))
            val radius = hypot(center.x - edge.x, center.y - edge.y).coerceAtLeast(2f)
            paint.style = Paint.Style.FILL
            paint.color = circle.fillColor
            canvas.drawCircle(center.x, center.y, radius, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = circle.strokeWidth
            paint.color = circle.strokeColor
            canvas.drawCircle(center.x, center.y, radius, paint)
        }
        for (placemark in map.mapObjects.placemarks.sortedBy { it.zIndex }) {
            val at = map.worldToScreen(placemark.geometry)
            val bitmap = placemark.icon?.bitmap
            if (bitmap == null) {
                paint.style = Paint.Style.FILL
                paint.color = Color.RED
                canvas.drawCircle(at.x, at.y, 12f, paint)
            } else {
                val anchor = placemark.iconStyle.anchor
                canvas.drawBitmap(bitmap, at.x - bitmap.width * (anchor?.x ?: 0.5f), at.y - bitmap.height * (anchor?.y ?: 0.5f), null)
            }
        }
    }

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
