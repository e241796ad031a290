/*
 * Renders the Yandex map composable in a Robolectric activity and checks the result through the
 * MapKit map objects it creates. The application class supplies the DI graph the composable takes
 * its dependencies from. The first test composes markers and a circle. It then calls the camera
 * state's animateToBounds, reads the position back from the map, and taps at a marker's projected
 * screen point. The second test asks for bounds before any map is composed and checks that the map
 * opens at the requested zoom.
 */
package com.dorrarex.platform.components.location.map

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.core.BitmapIconDescription
import app.core.Circle2
import app.core.GeoPoint
import app.core.MapMarker
import app.core.MapPadding
import app.core.YandexMapApiKeyProvider
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import com.dorrarex.platform.components.location.map.yandex.YandexMap
import com.dorrarex.platform.components.location.map.yandex.di.ComponentsLocationMapYandexDiConnectionModule
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An application whose DI holds the map component's module, as the app's graph does. */
class MapTestApplication : Application(), DIAware {
    /**
     * Built on first access, after the application object exists, so the Android module's lambda
     * can hand out this application; the key provider returns the same fixed key on every read.
     */
    override val di: DI by DI.lazy {
        import(
            ComponentsLocationMapYandexDiConnectionModule(
                AndroidDiConnectionModule { this@MapTestApplication },
                { object : YandexMapApiKeyProvider { override val apiKey = "local" } },
            ).module
        )
    }
}

/**
 * The map: the pets' last places as markers and the user's place as a circle on the MapKit
 * stand-in; the camera zooms and centres on them all; a tap on a pet's marker reaches the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapTestApplication::class)
class YandexMapTest {
    @Test
    fun showsThePetsAndTheUserZoomsAndCentres() {
        val icon = BitmapIconDescription(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "pet")
        val rex = GeoPoint(55.7600, 37.6100)
        val murka = GeoPoint(55.7500, 37.6300)
        val user = GeoPoint(55.7550, 37.6200)
        val markers = listOf(MapMarker("rex", rex, icon, 1f), MapMarker("murka", murka, icon, 1f))
        val circles = listOf(Circle2("user", user, Color.Blue))
        val tapped = mutableListOf<String>()
        // Assigned only inside composition, so it can be read only after the content has composed
        // once; an earlier read throws UninitializedPropertyAccessException.
        lateinit var camera: CameraPositionState

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            camera = com.dorrarex.platform.components.location.map.base.compose.rememberCameraPositionState()
            YandexMap(
                cameraPositionState = camera,
                markers = markers,
                circles = circles,
                onMarkerTap = { tapped += it.id },
            )
        }
        idle()
        val mapView = findMapView(activity.window.decorView)
        val map = mapView.mapWindow.map
        assertTrue(MapKitFactory.getInstance().isStarted)
        // Exactly one placemark per marker and one circle for the user's place.
        assertEquals(2, map.mapObjects.placemarks.size)
        assertEquals(1, map.mapObjects.circles.size)

        // Fits the three places with 16 dp on each side over 300 ms; the final null leaves the
        // zoom to the fit, where the second test passes 15f instead.
        camera.animateToBounds(
            arrayListOf(rex, murka, user), MapPadding(16.dp, 16.dp, 16.dp, 16.dp), 300.milliseconds,
            Density(activity), LayoutDirection.Ltr, null,
        )
        idle()
        val position = map.cameraPosition
        // The target is the centre of the bounding box: latitudes 55.750 to 55.760 give 55.755,
        // longitudes 37.61 to 37.63 give 37.62, each within 0.003.
        assertEquals(55.755, position.target.latitude, 0.003)
        assertEquals(37.62, position.target.longitude, 0.003)
        assertTrue("zoom ${position.zoom}", position.zoom > 11f)
        assertEquals(position.zoom, camera.cameraPosition.zoom)
        for (place in listOf(rex, murka, user)) {
            // Each place's projection must fall inside the map view's pixel bounds, so the fit cut
            // none of them off.
            val at = map.worldToScreen(com.yandex.mapkit.geometry.Point(place.latitude, place.longitude))
            assertTrue("on screen: ${at.x},${at.y}", at.x in 0f..mapView.width.toFloat() && at.y in 0f..mapView.height.toFloat())
        }

        val rexOnScreen = map.worldToScreen(com.yandex.mapkit.geometry.Point(rex.latitude, rex.longitude))
        tap(mapView, rexOnScreen.x, rexOnScreen.y)
        idle()
        // Exactly one entry, the marker with id rex: the tap reached that marker once and no
        // other.
        assertEquals(listOf("rex"), tapped)
    }

    @Test
    fun aZoomAskedForBeforeTheMapIsShownIsKept() {
        val camera = CameraPositionState(CameraPositionState.DefaultCameraPosition)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        camera.animateToBounds(
            arrayListOf(GeoPoint(55.7600, 37.6100), GeoPoint(55.7500, 37.6300)), MapPadding(16.dp, 16.dp, 16.dp, 16.dp),
            300.milliseconds, Density(activity), LayoutDirection.Ltr, 15f,
        )
        activity.setContent { YandexMap(cameraPositionState = camera) }
        idle()
        // The map composed later opens at the zoom of 15 from the earlier request, within 0.001.
        assertEquals(15f, findMapView(activity.window.decorView).mapWindow.map.cameraPosition.zoom, 0.001f)
    }

    /**
     * Each pass runs the main looper's queued tasks; work those tasks post runs on the next pass,
     * up to five rounds in all.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Sends a down and an up at the same point, 50 ms apart, so the view sees one short tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Depth-first search: a leaf that is not a MapView fails the ViewGroup cast and runCatching
     * turns that into null; a group with no match throws from firstNotNullOf, which its parent
     * also swallows, so only a miss at the root escapes.
     */
    private fun findMapView(view: View): MapView =
        if (view is MapView) view
        else (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { findMapView(group.getChildAt(it)) }.getOrNull() } }
}
