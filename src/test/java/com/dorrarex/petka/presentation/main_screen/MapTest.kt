/*
 * Builds the map component directly, without navigation, from real selected-pet, geo and
 * permission parts over a ScreensTestApp. It then checks the map data the component publishes and
 * what MapContent draws from it on a MapKit MapView. The single test runs in steps: first the
 * published data (the tag's place, focus, outdated flag and wanted camera move), then the compose
 * content, whose camera-animation callback is counted and passed back to the component. Next come
 * the zoom actions, and last the "my place" click, which without the location permission only
 * sends a message through the attention interactor, moving the camera once the permission is
 * granted.
 */
package com.dorrarex.petka.presentation.main_screen

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import com.dorrarex.petka.presentation.main_screen.map.*
import com.dorrarex.platform.components.location.map.base.compose.*
import com.dorrarex.platform.components.location.map.MapTestApplication
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.yandex.mapkit.mapview.MapView
import android.view.*
import org.robolectric.Robolectric
import app.core.ConnectedTagMapData
import app.core.KtagCreateSuccess
import app.core.LocationPermissionRequest
import app.core.NoPermissions
import app.core.PermissionRequirement
import app.core.PermissionRequirementsFactory
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.data.location.*
import com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl
import com.dorrarex.petka.domain.user_attention.UserAttentionInteractorImpl
import com.dorrarex.petka.presentation.NoTagsNear
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.SystemPermissions
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import app.core.ComponentsLocationConfiguration
import app.core.LocationSource
import java.util.Base64
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localservers.GeoServer
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

/**
 * The main screen's map: the selected pet's tag at its last place from the geo server, drawn (a
 * marker and its zone) on the map, the camera moved there once and zoomed by the buttons; "my place"
 * without the location permission asks the user for it (the main host's attention message) and
 * moves the camera only once the permission is granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapTestApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTest {
    // No tag nearby, and the object is used for every tag-side argument below.
    private object NoPlaces : NoTagsNear()

    @Test
    fun theSelectedPetsTagOnTheMapAndMyPlaceAsksForLocation() = runBlocking {
        val app = ScreensTestApp()
        /**
         * The same bytes give the tag its hash and, Base64-encoded, the detection's key, tying the
         * detection to this tag.
         */
        val hash = ByteArray(14) { (0x50 + it).toByte() }
        val ktag = (app.ktagsRepository.createKtag("C0:FF:EE:00:22:44", hash) as KtagCreateSuccess).ktag
        val rex = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        app.pets.connectKtagToPet(rex, ktag, false)
        /**
         * Seen 3,600,000 ms (an hour) ago, which the data below must report as outdated.
         */
        LocalServers.geo.detections += GeoServer.Detection(Base64.getEncoder().encodeToString(hash), 55.75, 37.62, 10.0, System.currentTimeMillis() - 3_600_000)
        val permissions = SystemPermissions(app.context as Application)
        val locationConfiguration = ComponentsLocationConfiguration(context = app.context, coroutineScope = app.scope)
        val attention = UserAttentionInteractorImpl()
        val asked = mutableListOf<PermissionRequirement>()
        /**
         * Every message the attention interactor sends is collected on the app's scope into
         * `asked`.
         */
        app.scope.launch { attention.messages.collect { asked += it } }
        /**
         * A resumed lifecycle, so the component runs as it would on a shown screen.
         */
        val map = MapComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() })) {
            MapViewModel(
                SelectedPetInteractorImpl(app.scope, app.pets, app.ktags, NoPlaces),
                KtagsGeoRepositoryImpl(app.dispatchers, TagsGeoNetworkDataSourceImpl(app.dispatchers, app.geoApi, app.ktagsRepository.ktagsDbDataSource, app.scope), NoPlaces, NoPlaces, app.ktagsRepository),
                UserGeoDataSourceImpl(app.scope, app.userData, permissions.repository, LocationProviderImpl(LocationSource(locationConfiguration), locationConfiguration)),
                PermissionRequirementsFactory(permissions),
                FeatureRequirementsInteractorImpl(permissions, app.scope),
                attention,
            )
        }
        /**
         * Waits until the geo data for the selected pet's tag has arrived with a place.
         */
        app.awaitUntil { (map.mapDataHolder.value as? ConnectedTagMapData)?.tagLocation != null }
        val shown = map.mapDataHolder.value as ConnectedTagMapData
        assertEquals(55.75, shown.tagLocation!!.latitude, 1e-6)
        /**
         * The focused tag is given by its id as a string.
         */
        assertEquals(ktag.id.toString(), shown.focusedTagId)
        assertEquals("an hour old place is the last known one", true, shown.isLocationOutdated)
        /**
         * A camera move is wanted until an animation completes and is reported back.
         */
        assertEquals(true, shown.shouldMoveCamera)
        var cameraMoves = 0
        lateinit var camera: CameraPositionState
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            UiKitTheme(darkTheme = false) {
                camera = rememberCameraPositionState()
                // Each finished animation is counted, then handed to the component, which is what
                // clears shouldMoveCamera.
                MapContent(cameraPositionState = camera, mapData = map.mapDataHolder.collectAsState().value, avatarImageUri = null, onCameraAnimationCompleted = { cameraMoves++; map.onCameraAnimationCompleted(it) }, mapPaddingValues = PaddingValues())
            }
        }
        /**
         * The first move has completed and been reported.
         */
        app.awaitUntil { !(map.mapDataHolder.value as ConnectedTagMapData).shouldMoveCamera }
        val mapView = findMapView(activity.window.decorView)
        /**
         * The tag is drawn as one placemark and one circle.
         */
        assertEquals("a marker and its zone", 1 to 1, mapView.mapWindow.map.mapObjects.let { it.placemarks.size to it.circles.size })
        app.awaitUntil { Math.abs(mapView.mapWindow.map.cameraPosition.target.latitude - 55.75) < 1e-3 }
        /**
         * The camera is expected to arrive at zoom 18.
         */
        app.awaitUntil { mapView.mapWindow.map.cameraPosition.zoom == 18f }
        CameraZoomInAction(camera)() // the zoom buttons
        /**
         * Zooming in raises the camera state's zoom by one, from 18 to 19, and zooming out brings
         * the view back to 18.
         */
        app.awaitUntil { camera.cameraPosition.zoom == 19f }
        CameraZoomOutAction(camera)()
        app.awaitUntil { mapView.mapWindow.map.cameraPosition.zoom == 18f }
        map.onUpdateCurrentUserLocationClick()
        app.awaitUntil { asked.isNotEmpty() }
        /**
         * The single message asks for the location permission for the main screen's scenario.
         */
        assertEquals(NoPermissions(LocationPermissionRequest(LocationRequirementsScenario.MainScreen)), asked.single())
        Thread.sleep(200)
        /**
         * After 200 ms, the only finished animation is still the first one.
         */
        assertEquals("the camera stays without the permission", 1, cameraMoves)
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        /**
         * After granting location through the shadow app and re-reading it, the pending "my place"
         * move runs as the second animation.
         */
        permissions.updatePermissionsState()
        app.awaitUntil { cameraMoves == 2 }
    }

    // The same depth-first MapView search as in the main screen test: failed casts and childless
    // branches become null through runCatching.
    private fun findMapView(view: View): MapView =
        if (view is MapView) view
        else (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { findMapView(group.getChildAt(it)) }.getOrNull() } }
}
