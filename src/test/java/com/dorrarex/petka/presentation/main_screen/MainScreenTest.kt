/*
 * Shows the main host under Robolectric with the main screen built from real view models and
 * interactors over the test app's pets, tags, database and local geo server, and checks what the
 * user sees and where each tap leads. The tags' side is the single object FarTags, which reports
 * no tag nearby, keeps one sound state per tag and records every sound toggle; the selected-pet
 * interactor, the quick actions, the main screen and the map's repository all read it. The host
 * registrar registers the tag connection, hot-and-cold search and permissions host as screens that
 * only render a line of text, so a test proves a navigation by waiting for that text. `app` is a
 * field, so each test gets a fresh ScreensTestApp, while FarTags, being an object, keeps its state
 * from test to test. Tests create tags and pets first, then show the host, then wait with shows()
 * or waitUntil before each tap or check.
 */
package com.dorrarex.petka.presentation.main_screen

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import app.core.*
import com.dorrarex.petka.data.location.*
import com.dorrarex.petka.data.network.reachability.ReachabilityObserverImpl
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractorImpl
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import ru.drabeno.core.navigation.screen.BaseScreen
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.shared.services.ServicesTurningOnAnalyticsInteractorImpl
import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl
import com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl
import com.dorrarex.petka.domain.user_attention.UserAttentionInteractorImpl
import com.dorrarex.petka.presentation.NoTagsNear
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.SystemPermissions
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostViewModel
import com.dorrarex.petka.presentation.main_screen.map.MapViewModel
import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootViewModel
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import com.dorrarex.platform.components.location.map.MapTestApplication
import com.yandex.mapkit.mapview.MapView
import java.util.Base64
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import localservers.GeoServer
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The main host opens the main screen, built by its factories as the app component joins them: the
 * quick actions list the user's pets; tapping another pet selects it (its name shown), and the
 * selected pet's tag is drawn on the map at its last place from the geo server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapTestApplication::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val app = ScreensTestApp()
    /**
     * One permissions object for the main screen, the map and the user's geo source, so a test's
     * updatePermissionsState() reaches all three.
     */
    private val permissions = SystemPermissions(app.context as Application)
    /**
     * Shared by the main host, the main screen and the map, so a message from any of them reaches
     * the same interactor.
     */
    private val attention = UserAttentionInteractorImpl()

    /** The tags' proximity, sound and places on the phone (the tags' part): no tag is near. */
    private object FarTags : NoTagsNear(), SoundPlayingInteractor {
        /** The tags' sound states (unavailable unless a test sets one) and the sound toggles asked for. */
        val sounds = mutableMapOf<Long, MutableStateFlow<SoundData>>()
        // Each call to toggleSound appends the tag's id and the source that asked for it; the
        // sound test clears it first because the object outlives each test.
        val toggled = mutableListOf<Pair<Long, SoundPlayingSource>>()
        // getOrPut makes one flow per tag id and returns that same flow afterwards. A state a test
        // sets before showing the screen is therefore what the screen later observes.
        override fun observeKtagState(ktagId: Long) = sounds.getOrPut(ktagId) { MutableStateFlow(SoundDataUnavailable) }
        // getValue throws if no state exists yet for the id, so only a tag whose state was
        // observed or set can be toggled. The new state is SoundTransitionState(false), and the
        // result is an already completed true.
        override fun toggleSound(ktagId: Long, source: SoundPlayingSource): Deferred<Boolean> {
            toggled += ktagId to source
            sounds.getValue(ktagId).value = SoundTransitionState(false)
            return CompletableDeferred(true)
        }
        // No sound is ever reported as playing.
        override val isSoundPlaying = flowOf(false)
    }

    /** The tags' places (the data part's LocationInfoInteractorImpl): each tag was last seen an hour ago, its place outdated. */
    private val places = object : LocationInfoInteractor by unused() {
        override val ktagStatesFlow = MutableStateFlow<Map<Ktag, KtagGeo>>(emptyMap())
        // The side effect runs when the function is called, not when the flow is collected. Each
        // call puts the tag at 55.75, 37.62, seen 3,600,000 ms (an hour) ago, replacing any
        // earlier entry for the same tag. The flow itself always gives KtagGeoOutdated.
        override fun observeKtagGeoDescription(ktag: Ktag) = flowOf<KtagGeoStatus>(KtagGeoOutdated).also {
            ktagStatesFlow.value += ktag to KtagGeo(GeoData(GeoPoint(55.75, 37.62), System.currentTimeMillis() - 3_600_000), false, true)
        }
        // Every tag has a null proximity.
        override fun observeKtagProximity(ktag: Ktag) = flowOf<app.core.KtagProximity?>(null)
    }
    /**
     * The tests read its `selectedPetState` and `selectedPet` to check a tap against the
     * interactor.
     */
    private val selected = SelectedPetInteractorImpl(app.scope, app.pets, app.ktags, FarTags)
    private val general = GeneralAnalyticsInteractorImpl(AnalyticsApiImpl())
    /**
     * Shares `general` and the app's scope with the other analytics below.
     */
    private val analytics = MainScreenAnalyticsInteractorImpl(AnalyticsApiImpl(), app.pets, general, app.scope, unused<TaskScheduler>())
    private val agreements = object : AgreementsInteractor by unused<AgreementsInteractor>() {
        // Grants every allowance asked for.
        override fun observeAllowance(allowance: com.dorrarex.petka.domain.agreements.AgreementsAllowance) = flowOf(true)
    }
    private val appData = AppDataInteractorImpl(app.scope, unused<AppPreferences>(), app.ktags, app.pets, app.tracing, app.analytics, OwnerContactInfoInteractorImpl(app.owner))
    /** The notification center over its table (the badge's unread flows); the rest of it is not used here. */
    private val notifications = NotificationCenterRepositoryImpl(app.database.getUserNotificationDao())
    /**
     * Built on the same repository as `notifications`, so a row inserted through the repository
     * and marked read through this interactor changes one table.
     */
    private val center = NotificationCenterInteractorImpl(app.dispatchers, unused(), notifications, app.pets, unused(), unused(), unused(), app.ktags,
        unused(), unused(), unused(), unused(), Provider { null }, unused(), unused(), unused(), unused(), Provider { unused() })
    private val location = ComponentsLocationConfiguration(context = app.context, coroutineScope = app.scope)

    /** The main host as the root's registrar registers it (PetkaRootNavigationRegistrarRegister3 is the start's part). */
    private val hostRegistrar = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // The main host's view model is built per request from `appData` on the app scope.
            val factory = MainHostComponentScreenFactory(Provider { MainHostViewModel(appData, app.scope) }, attention, Provider { unused() }, agreements)
            registerScreen(MainHostComponentScreenParams::class, factory, MainHostComponentScreenParams.serializer(), null, "main host") {
                // The main screen's host may hold the main screen, owner contact info creation,
                // the tag connection and the permissions host. The dialogs host below accepts no
                // params type.
                registerNavigationHost(MainScreen, setOf(MainComponentScreenParams::class, MainScreenOwnerContactInfoCreationComponentScreenParams::class, KTagConnectionScreenParams::class,
                    MainScreenPermissionsAndServicesHostParams::class))
                registerNavigationHost(MainScreenDialogsHost.Instance, emptySet())
            }
            // The tag connection's flow (KtagConnectionFlowTest shows it): here it names the pet it connects a tag to.
            registerScreen(KTagConnectionScreenParams::class, ScreenFactory3 { context, params, _ ->
                object : BaseScreen(context) {
                    // Names the pet from its params, so a test can tell which pet the connection
                    // was opened for.
                    @Composable override fun Render(modifier: Modifier) = Text("Connect a tag to ${(params as KTagConnectionScreenParams).petData.name}")
                }
            }, KTagConnectionScreenParams.serializer(), null, "tag connection")
            // The hot-and-cold search (HotAndColdTest shows it): here it names the pet searched for.
            registerScreen(LocalSearchScreen::class, ScreenFactory3 { context, params, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) = Text("Searching for ${(params as LocalSearchScreen).tagId}") }
            }, LocalSearchScreen.serializer(), null, "hot and cold")
            // The permissions and services host (MainScreenPermissionsHostTest shows it).
            registerScreen(MainScreenPermissionsAndServicesHostParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) = Text("Permissions and services") }
            }, MainScreenPermissionsAndServicesHostParams.serializer(), null, "permissions host")
        }
    }
    /**
     * The quick actions chain reads FarTags for the tags' state and `places` for their geo
     * description.
     */
    private val mainScreen = MainScreenPresenterFactory(
        ModeCreator(),
        FactoryChainCreator(ChainFactory(Provider { PetsQuickActionsRootViewModel(app.pets, analytics, selected, FarTags, places) })),
        Provider {
            // Gets `center` for the notifications badge, `permissions` with both requirement
            // factories, and FarTags through a Provider.
            MainScreenViewModel(ReachabilityObserverImpl(app.context), selected, app.pets, analytics, ServicesTurningOnAnalyticsInteractorImpl(AnalyticsApiImpl()),
                Provider { FarTags }, permissions, PermissionRequirementsFactory(permissions), FeatureRequirementsInteractorImpl(permissions, app.scope), attention,
                Provider { unused<LocationInfoInteractor>() }, center, Provider { unused() }, NotificationCenterAnalyticsInteractorImpl(AnalyticsApiImpl(), general), AppPreferences2(app.context, app.gson))
        },
        Provider {
            // The tag's place comes from TagsGeoNetworkDataSourceImpl over `app.geoApi`, which the
            // map test feeds by adding a detection to LocalServers.geo. The user's own place comes
            // from `location` and is gated by `permissions.repository`.
            MapViewModel(selected,
                KtagsGeoRepositoryImpl(app.dispatchers, TagsGeoNetworkDataSourceImpl(app.dispatchers, app.geoApi, app.ktagsRepository.ktagsDbDataSource, app.scope), FarTags, FarTags, app.ktagsRepository),
                UserGeoDataSourceImpl(app.scope, app.userData, permissions.repository, LocationProviderImpl(LocationSource(location), location)),
                PermissionRequirementsFactory(permissions), FeatureRequirementsInteractorImpl(permissions, app.scope), attention)
        },
    )
    /**
     * Only the main host is a root params type. The main navigation registrar's second factory
     * throws if that screen is ever built.
     */
    private val screens = ScreensHost(setOf(MainHostComponentScreenParams::class),
        setOf(hostRegistrar, com.dorrarex.petka.presentation.main_screen.MainNavigationRegistrar(mainScreen, ScreenFactory3 { _, _, _ -> error("not opened") })))

    @get:Rule val rules = screens.rules

    /**
     * Waits up to 10 s for a node with `tag`. With `text` given, one of the node's Text semantics
     * values must equal it exactly. For example, shows("MainScreen_petName", "Tom") passes only
     * once the name row reads Tom. On timeout, waitUntil throws and the test fails.
     */
    private fun shows(tag: String, text: String? = null) = screens.compose.waitUntil(10_000) {
        screens.compose.onAllNodesWithTag(tag).fetchSemanticsNodes().any { node ->
            text == null || node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
    }

    @Test
    fun petsOnTheMapAndAnotherPetSelected() = runBlocking {
        // The same bytes are given to the tag and, Base64-encoded, to the geo server's detection,
        // so the detection belongs to this tag.
        val hash = ByteArray(14) { (0x60 + it).toByte() }
        // The cast fails the test if creation does not succeed. The same holds for the pet saves
        // below.
        val ktag = (app.ktagsRepository.createKtag("C0:FF:EE:00:33:55", hash) as KtagCreateSuccess).ktag
        val rex = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        val tom = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Tom")) as PetSaveSuccess).pet
        // Only Rex has a tag, so only his selection puts a tag on the map.
        app.pets.connectKtagToPet(rex, ktag, false)
        // Seen 600,000 ms (ten minutes) ago at 55.75, 37.62.
        LocalServers.geo.detections += GeoServer.Detection(Base64.getEncoder().encodeToString(hash), 55.75, 37.62, 10.0, System.currentTimeMillis() - 600_000)

        screens.show(MainHostComponentScreenParams)
        // Both pets in the quick actions, one of them selected (its name under the row).
        shows(rex.id); shows(tom.id)
        shows("MainScreen_petName")
        // Tom first (unless he is already the one selected), then Rex: each tap selects that pet.
        for (pet in listOf(tom, rex)) {
            // The initially selected pet is not fixed, so a tap is skipped when the pet is already
            // selected.
            if (selected.selectedPetState.value != pet.id) screens.compose.onNodeWithTag(pet.id).performClick()
            shows("MainScreen_petName", pet.name)
            assertEquals(pet.id, selected.selectedPet.value?.id)
        }
        screens.png("main-screen")
        // Rex's tag on the map: a marker and its zone, the camera moved there.
        lateinit var mapView: MapView
        // The MapView is a classic View, so it is looked up on the UI thread from the activity's
        // decor view.
        screens.compose.runOnUiThread { mapView = findMapView(screens.compose.activity.window.decorView) }
        app.awaitUntil { mapView.mapWindow.map.mapObjects.placemarks.size == 1 }
        // Waits until the camera target is within 0.001 of the tag's latitude.
        app.awaitUntil { Math.abs(mapView.mapWindow.map.cameraPosition.target.latitude - 55.75) < 1e-3 }
        assertEquals(1, mapView.mapWindow.map.mapObjects.circles.size)
    }

    /** The selected pet's sound button rings its tag (the tags' sound interactor); a pet without a tag offers to connect one. */
    @Test
    fun soundButtonRingsTheTagAndConnectTagOpensTheFlow() = runBlocking {
        val ktag = (app.ktagsRepository.createKtag("C0:FF:EE:00:33:66", ByteArray(14)) as KtagCreateSuccess).ktag
        val rex = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        val tom = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Tom")) as PetSaveSuccess).pet
        app.pets.connectKtagToPet(rex, ktag, false)
        FarTags.toggled.clear()
        // Set before the host is shown, so the screen first sees the tag with sound enabled and
        // offers Ring.
        FarTags.observeKtagState(ktag.id).value = SoundEnabledState(false)
        screens.show(MainHostComponentScreenParams)
        shows(rex.id)
        // Selects Rex only when he is not already selected, as in the first test.
        if (selected.selectedPetState.value != rex.id) screens.compose.onNodeWithTag(rex.id).performClick()
        shows("MainScreen_soundButton")
        // The tag's place line: when it was last seen ("Today at ..." or another day's date).
        screens.compose.waitUntil(5_000) { screens.compose.onAllNodesWithTag("MainScreen_locationDate").fetchSemanticsNodes()
            .any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { " at " in it.text } == true } }
        screens.compose.onNodeWithText("Ring").performClick()
        // Exactly one toggle, for Rex's tag, asked for from the main screen.
        assertEquals(listOf(ktag.id to SoundPlayingSource.MainScreen), FarTags.toggled)
        // The button's text changes to Stop once the tap has gone through.
        screens.compose.waitUntil(5_000) { screens.compose.onAllNodesWithText("Stop").fetchSemanticsNodes().isNotEmpty() }

        // Tom has no tag, so his card offers the connect button instead of the sound button.
        screens.compose.onNodeWithTag(tom.id).performClick()
        shows("MainScreen_petName", "Tom")
        screens.compose.onNodeWithTag("MainScreen_connectTagButton").performClick()
        screens.compose.waitUntil(5_000) { screens.compose.onAllNodesWithText("Connect a tag to Tom").fetchSemanticsNodes().isNotEmpty() }
    }

    /** With Bluetooth allowed and on, "find nearby" opens the hot-and-cold search for the selected pet's tag. */
    @Test
    fun findNearbyOpensTheSearch() = runBlocking {
        val application = app.context as Application
        // Grants the Bluetooth permissions and turns the adapter on, then broadcasts the change.
        shadowOf(application).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((application.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter).setEnabled(true)
        application.sendBroadcast(android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED))
        // Makes SystemPermissions re-read the shadows' grants before the screen reads its state.
        permissions.updatePermissionsState()
        val ktag = (app.ktagsRepository.createKtag("C0:FF:EE:00:33:77", ByteArray(14)) as KtagCreateSuccess).ktag
        val rex = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        app.pets.connectKtagToPet(rex, ktag, false)
        screens.show(MainHostComponentScreenParams)
        // The sound button shows once Rex, the only pet in this fresh app, is selected with his
        // tag.
        shows("MainScreen_soundButton")
        screens.compose.onNodeWithContentDescription("Search nearby").performClick()
        screens.compose.waitUntil(10_000) { screens.compose.onAllNodesWithText("Searching for Rex").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The notifications button shows a badge while a notification is not read. */
    @Test
    fun unreadBadge() = runBlocking {
        screens.show(MainHostComponentScreenParams)
        shows("MainScreen")
        // A fresh database, so there is no badge yet.
        assertEquals(0, screens.compose.onAllNodesWithTag("MainScreen_unreadBadge").fetchSemanticsNodes().size)
        // Inserted straight into the table through the repository; the badge then follows from the
        // unread flows.
        val id = notifications.insertOrUpdateNotification(UserPetNotificationRawData(null, 7L, NotificationType.TAG_DISCONNECTED, java.util.Date(), false, "pet-1"))
        shows("MainScreen_unreadBadge")
        // Marked read through the interactor, after which the badge must disappear.
        center.markAsRead(id)
        screens.compose.waitUntil(5_000) { screens.compose.onAllNodesWithTag("MainScreen_unreadBadge").fetchSemanticsNodes().isEmpty() }
    }

    /** With the permissions not granted, the alert banner shows on top; a tap on it opens the permissions and services host. */
    @Test
    fun alertBannerOpensThePermissionsHost() {
        // Nothing is granted in this fresh app, so the permissions alert banner shows.
        screens.show(MainHostComponentScreenParams)
        shows("permissionsAlertBannerRoot")
        // The tap goes to the banner root's first child.
        screens.compose.onNodeWithTag("permissionsAlertBannerRoot").onChildren().onFirst().performClick()
        screens.compose.waitUntil(5_000) { screens.compose.onAllNodesWithText("Permissions and services").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The permissions granted, Bluetooth and location off: the banner says so and a tap on it opens nothing (the features ask for the services). */
    @Test
    fun servicesAloneOffOpenNothing() {
        // Grants every permission the main screen checks, plus notifications, and ignores battery
        // optimisation, leaving only location switched off.
        shadowOf(app.context as Application).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.context.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.context.packageName, true)
        shadowOf(app.context.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        // Re-reads the shadows' state before the screen is shown.
        permissions.updatePermissionsState()
        screens.show(MainHostComponentScreenParams)
        screens.compose.waitUntil(10_000) { screens.compose.onAllNodesWithText("Bluetooth or location is off").fetchSemanticsNodes().isNotEmpty() }
        screens.compose.onNodeWithText("Bluetooth or location is off").performClick()
        screens.compose.waitForIdle()
        // The tap opened no permissions host.
        assertEquals(0, screens.compose.onAllNodesWithText("Permissions and services").fetchSemanticsNodes().size)
    }

    /**
     * A depth-first search for the first MapView. A leaf that is not a MapView fails its ViewGroup
     * cast, and a group with no MapView fails in firstNotNullOf; runCatching turns both into null
     * so the search moves to the next child. At the top, the failure reaches the caller.
     */
    private fun findMapView(view: View): MapView =
        if (view is MapView) view
        else (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { findMapView(group.getChildAt(it)) }.getOrNull() } }
}
