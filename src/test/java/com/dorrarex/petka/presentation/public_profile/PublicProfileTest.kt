/*
 * Builds the lost-pet public profile from the real lost-mode, analytics and notification-center
 * classes, backed by local servers and the test app's database, and checks it with Compose.
 * lostPetCard is the shared setup. It creates a pet, owner contacts, a tag and a geo detection,
 * marks the pet lost on the local pet server, then fetches it through lostPets, so the card
 * carries server data. The screens come from a registrar built by QuadFactory plus a notification
 * center that only shows text, all hosted by ScreensHost. Analytics events are kept by name in
 * events, so tests can assert their exact order. One test skips the UI and feeds a heard tag to
 * NotificationCenterInteractorImpl's observing block, then checks that a spotted notification was
 * stored.
 */
package com.dorrarex.petka.presentation.public_profile

import android.app.Application
import android.location.Location
import app.core.KTagsDetectionInteractor
import app.core.Ktag
import app.core.KtagProximity
import app.core.KtagsProximityObserver
import app.core.LostKtagDetection
import app.core.NotificationAnalyticsTracker
import app.core.NotificationsInteractor
import app.core.DateProvider
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractorImpl
import com.dorrarex.petka.domain.notification_center.detectedLostKtagsObservingBlock
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.view.View
import android.view.ViewGroup
import app.core.AnalyticsApi
import app.core.ChainFactory
import app.core.FeatureRequirementsInteractor
import app.core.GroupCreator
import app.core.PermissionRequirementsFactoryContract
import app.core.UserAttentionInteractor
import app.core.KtagCreateSuccess
import app.core.LinkedChainCreator
import app.core.LocationInfoInteractor
import app.core.LostKtagsDaoImpl
import app.core.ModeCreator
import app.core.ProviderGroup
import app.core.PublicProfileArgs
import app.core.PublicProfileForLostPetMainScreenFactory
import app.core.QuadFactory
import app.core.UserGeoInfo
import app.core.VolunteerLocationsApi
import com.dorrarex.petka.data.lost_mode.LostModeDbDataSourceImpl
import com.dorrarex.petka.data.lost_mode.LostModeRepositoryImpl
import com.dorrarex.petka.domain.lost_mode.LostModeInteractorImpl
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainViewModel
import com.dorrarex.platform.components.location.map.MapTestApplication
import com.yandex.mapkit.mapview.MapView
import dagger.internal.InstanceFactory
import java.util.Base64
import kotlinx.coroutines.flow.MutableStateFlow
import localservers.GeoServer
import app.core.AnalyticsEvent
import app.core.AnalyticsProperty
import app.core.LostModeInteractor
import app.core.LostTagApi
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NestedTripleCreator
import app.core.NotificationCenterInteractorApi
import app.core.ReachabilityObserver
import app.core.OwnerContactInfo
import app.core.PetAlreadyFoundScreenFactory
import app.core.PetSaveSuccess
import app.core.ProviderTriple
import app.core.PublicProfilePetData
import app.core.ScreenFactory3
import app.core.ServerConfig
import app.core.SuccessLostPetResult
import app.core.TagOwnerContactsComponentFactory
import app.core.TripleCreator
import app.core.UncreatedPetData
import app.core.ViewPublicProfileLoaderScreenFactory
import app.core.ViewPublicProfileNavigationHost
import app.core.ViewPublicProfilePetScreenParams
import app.core.ViewPublicProfileRootParams
import app.core.ViewPublicProfileScreenFactory
import com.dorrarex.petka.data.lost_mode.LostModeNetworkDataSourceImpl
import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader.ViewPublicProfileLoaderComponentScreenParams
import com.torvodor.data.application.ContextProviderImpl
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.drabeno.core.navigation.screen.BaseScreen

/** A lost pet's public profile: its tag heard becomes "lost pet spotted"; opened with its card, its place on the map; the loader, calling its owner, an explanation; a pet already found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapTestApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublicProfileTest {
    /**
     * The test app supplies the context, gson, http client, database, dispatchers and the pet,
     * owner and tag repositories that the code below uses.
     */
    private val app = ScreensTestApp()
    /**
     * Event names are kept in the order they were tracked; tests compare the whole list.
     */
    private val events = ArrayList<String>()
    /**
     * The real public-profile analytics runs over an API that records only each event's name and
     * ignores properties.
     */
    private val analytics = PublicProfileAnalyticsInteractorImpl(object : AnalyticsApi {
        override fun trackEvent(event: AnalyticsEvent, params: Bundle?) { events += event.getName() }
        override fun setProperty(property: AnalyticsProperty, value: String) {}
    })
    /**
     * The provider is given the test app's context as both its application and its application
     * context.
     */
    private val contexts = ContextProviderImpl().apply { application = app.context as Application; applicationContext = app.context }

    /**
     * One mutable builder is reused: each build() below takes the base URL set just before it, the
     * API URL for the lost-tag API and the geo URL for volunteer locations.
     */
    private val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(app.gson)).client(app.http)
    /**
     * Lost-mode data flows through the real interactor, repository, network source and database
     * DAO; the remaining dependencies come from unused.
     */
    private val lostPets = LostModeInteractorImpl(LostModeRepositoryImpl(
        LostModeNetworkDataSourceImpl(retrofit.baseUrl(ServerConfig().apiBaseUrl).build().create(LostTagApi::class.java), retrofit.baseUrl(ServerConfig().geoBaseUrl).build().create(VolunteerLocationsApi::class.java), app.dispatchers, app.networkConfig),
        LostModeDbDataSourceImpl(LostKtagsDaoImpl(app.database), app.dispatchers),
    ), unused(), { unused() }, { unused() })
    /** The user's place is not known here. */
    private val places = object : LocationInfoInteractor by unused<LocationInfoInteractor>() { override val userLocationFlow = MutableStateFlow<UserGeoInfo?>(null) }

    /** The public profile's main screen as the graph builds it (QuadFactory 9: its view model, the map's view model factory). */
    private val mainScreen = PublicProfileForLostPetMainScreenFactory({
        // The view model gets the real lostPets and places; all its other dependencies come from
        // unused.
        PublicProfileForLostPetMainViewModel(lostPets, unused(), unused(), unused(), unused<NotificationCenterInteractorApi>(), unused(), unused(), places, unused<ReachabilityObserver>())
    }, LinkedChainCreator(ChainFactory { error("the quick actions wait in pending/") }), ModeCreator(), GroupCreator(ProviderGroup({ places }, { unused<PermissionRequirementsFactoryContract>() }, { unused<FeatureRequirementsInteractor>() }, { unused<UserAttentionInteractor>() }, { lostPets })))

    /** The screens as the public profile's registrar joins them (QuadFactory 23), the notification center a plain text. */
    private val registrar = QuadFactory(InstanceFactory.create(mainScreen), InstanceFactory.create(ViewPublicProfileScreenFactory(
        NestedTripleCreator(ProviderTriple({ TripleCreator(ProviderTriple({ lostPets }, { app.pets }, { analytics })) }, { TagOwnerContactsComponentFactory(app.context) }, { contexts })), analytics,
    )), InstanceFactory.create(ViewPublicProfileLoaderScreenFactory()), InstanceFactory.create(PetAlreadyFoundScreenFactory(analytics)), 23).get() as NavigationRegistrar
    /**
     * This registrar maps the notification-center params to a screen showing only "notification
     * center", so tests can see navigation arrive there.
     */
    private val notificationCenter = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            registerScreen(NotificationCenterComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) { Text("notification center") } }
            }, NotificationCenterComponentScreenParams.serializer(), null, null)
        }
    }
    /**
     * The first set lists the params classes the tests show; the second holds the two registrars
     * that supply their screens.
     */
    private val screens = ScreensHost(
        setOf(ViewPublicProfileRootParams::class, PetAlreadyFoundComponentScreenParams::class, NotificationCenterComponentScreenParams::class, PublicProfileForLostPetMainComponentScreenParams::class),
        setOf(registrar, notificationCenter),
    )

    /**
     * The rules come from ScreensHost, which also owns the compose rule used below.
     */
    @get:Rule val rules = screens.rules

    /** The card of a lost pet whose tag was heard at 55.75, 37.62, as the servers give it to whoever heard the tag. */
    private fun lostPetCard(): PublicProfilePetData = runBlocking {
        // The cast throws ClassCastException if saving returns anything but PetSaveSuccess.
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex", awardNotice = "A cake", chip = "643")) as PetSaveSuccess).pet
        app.owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Please call me", phoneNumber = "+100200", telegramTag = "rex_owner"))
        // This waits for the local pet server to hold a user before the pet's server record is
        // edited below.
        app.awaitUntil { LocalServers.pets.user != null }
        // The same 14 bytes create the tag and, Base64-encoded, key the geo detection, so both
        // refer to one tag.
        val hash = ByteArray(14) { (0x60 + it).toByte() }
        val ktagId = (app.ktagsRepository.createKtag("C0:FF:EE:00:00:42", hash) as KtagCreateSuccess).ktag.id
        // The detection puts the tag at latitude 55.75, which the map test later looks for,
        // timestamped now.
        LocalServers.geo.detections += GeoServer.Detection(Base64.getEncoder().encodeToString(hash), 55.75, 37.62, 10.0, System.currentTimeMillis())
        // This marks the server's pet record with the tag id and lost as true; the !! throws if
        // the server has no record under the pet's id.
        LocalServers.pets.pets[pet.id]!!.apply { addProperty("k-tag-id", ktagId); addProperty("lost", true) }
        // The fetch comes after the server edits, so the stored state reflects the lost flag and
        // the tag link.
        lostPets.fetchLostPets(listOf(ktagId))
        // The !! throws if the fetch stored no state for this tag.
        PublicProfilePetData(lostPets.stateFor(ktagId).value!!, "C0:FF:EE:00:00:42")
    }

    @Test
    fun openedFromItsNotificationTheLostPetIsOnTheMapAndItsCardCallsTheOwner() {
        // The card has to exist before any screen opens, since it is the intent passed below.
        val card = lostPetCard()
        // The notification center comes first, so the profile opens on top of it.
        screens.show(NotificationCenterComponentScreenParams)
        // As the notification center's LostPetNavigation opens it: the screen's params and the card as its intent.
        screens.compose.runOnUiThread { screens.host.navigator.open(PublicProfileForLostPetMainComponentScreenParams, PublicProfileArgs(card)) }
        // The profile loads asynchronously, so this waits up to 10,000 ms for the owner's contact
        // name.
        screens.compose.waitUntil(10_000) { screens.compose.onAllNodesWithText("Please call me").fetchSemanticsNodes().isNotEmpty() }
        screens.compose.onNodeWithText("Rex").assertExists()
        // The map is an Android view embedded in the Compose tree, so it is found by walking the
        // decor view.
        val map = findMapView(screens.compose.activity.window.decorView)
        // A placemark counts when its latitude is within 1e-6 of the detection's 55.75.
        screens.compose.waitUntil(10_000) { map.mapWindow.map.mapObjects.placemarks.any { Math.abs(it.geometry.latitude - 55.75) < 1e-6 } }
        screens.compose.onNodeWithText("Call").performScrollTo().performClick()
        // nextStartedActivity returns the latest intent the application started, here the dial
        // from the Call tap.
        assertEquals("tel:+100200", shadowOf(app.context as Application).nextStartedActivity.dataString)
    }

    /**
     * Depth-first search: a leaf that is neither a MapView nor a ViewGroup fails the cast, which
     * runCatching turns into null. firstNotNullOf throws NoSuchElementException when no child
     * holds a map.
     */
    private fun findMapView(view: View): MapView =
        if (view is MapView) view
        else (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { findMapView(group.getChildAt(it)) }.getOrNull() } }

    @Test
    fun cardReachesTheOwnerAndExplainsTheReward() {
        // The root params carry the card directly, so no loading step comes before the assertions.
        screens.show(ViewPublicProfileRootParams(lostPetCard()))
        val compose = screens.compose
        listOf("Rex", "Lost", "Please call me", "A cake").forEach { compose.onNodeWithText(it).assertExists() }

        // Each Call or Telegram tap starts an activity that is popped right after, so every check
        // sees its own intent.
        compose.onNodeWithText("Call").performScrollTo().performClick()
        val call = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+100200", call.dataString)
        compose.onNodeWithText("Telegram").performScrollTo().performClick()
        assertEquals("https://telegram.me/rex_owner", shadowOf(app.context as Application).nextStartedActivity.dataString)

        compose.onNodeWithText("Chip number").assertExists()
        compose.onNodeWithText("Reward").performScrollTo().performClick()
        compose.onNodeWithText("The owner offers a reward to whoever finds the pet.").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("The owner offers a reward to whoever finds the pet.").assertDoesNotExist()
        // Two contact taps, then the reward tap, in that order; any extra tracked event makes the
        // list differ.
        assertEquals(listOf("lost_pet_contact_tap", "lost_pet_contact_tap", "lost_pet_reward_info_tap"), events)
    }

    /** A lost pet's tag that this phone heard and the tracker names lost (the detections sender's geoChannel): its card is loaded and "lost pet spotted" kept. */
    @Test
    fun aLostPetsTagHeardIsKeptAsSpotted() {
        // The tag id comes from the fetched card; the !! throws if the pet data carries none.
        val ktagId = lostPetCard().lostPetData.petData.kTagId!!
        // An unbuffered channel: send suspends until the observing block receives.
        val heard = Channel<LostKtagDetection>()
        // The interactor writes through this repository, and the test reads the stored
        // notifications back from it.
        val repository = NotificationCenterRepositoryImpl(app.database.getUserNotificationDao())
        // The overrides keep the path short: showing a notification returns false, own tags have
        // no proximity, heard detections come from the channel and the analytics callback does
        // nothing; the rest come from unused.
        val center = NotificationCenterInteractorImpl(
            app.dispatchers, contexts, repository, app.pets, CloudMessagingHub,
            object : NotificationsInteractor by unused() {
                override suspend fun showPetNotification(title: String?, notificationId: String, ktagId: Long, notificationType: NotificationType, userPetId: String?, kTagMacAddress: String?) = false
            },
            object : KtagsProximityObserver by unused() { override val ownKtagsProximityFlow = MutableStateFlow(emptyMap<Ktag, KtagProximity>()) },
            app.ktags, unused(), lostPets, unused(), object : KTagsDetectionInteractor by unused() { override val geoChannel = heard }, Provider { null },
            object : NotificationAnalyticsTracker by unused() { override fun lostPetDetectedByMeNotifCreated(isOtherOwner: Boolean) {} },
            unused(), unused<DateProvider>(), unused<ReachabilityObserver>(), Provider { unused() },
        )
        // The block runs on the IO dispatcher so it can receive while the test thread sends in
        // runBlocking.
        val block = CoroutineScope(Dispatchers.IO).launch { center.detectedLostKtagsObservingBlock() }
        // The cast picks Location's String-provider constructor; the location carries no
        // coordinates.
        runBlocking { heard.send(LostKtagDetection(ktagId, "C0:FF:EE:00:00:42", Location(null as String?))) }
        // This polls the repository until a LOST_PET_SPOTTED notification exists for the tag.
        app.awaitUntil { runBlocking { repository.getLostPetsNotifications(ktagId).any { it.getType() == NotificationType.LOST_PET_SPOTTED } } }
        // Cancelling stops the observing loop so it does not outlive the test.
        block.cancel()
    }

    @Test
    fun withoutTheCardTheLoaderShows() {
        // With a null card the root opens the loader, which is identified by its back button's
        // test tag.
        screens.show(ViewPublicProfileRootParams(null))
        screens.compose.onNodeWithTag("Common_backButton").assertExists()
    }

    @Test
    fun alreadyFoundLeadsToTheNotificationCenter() {
        screens.show(PetAlreadyFoundComponentScreenParams)
        screens.compose.onNodeWithText("This pet is already found").assertExists()
        screens.compose.onNodeWithText("OK").performClick()
        screens.compose.onNodeWithText("notification center").assertExists()
        // Showing the already-found screen tracks exactly one event; the OK tap adds none.
        assertEquals(listOf("lost_pet_already_found_screen_shown"), events)
    }
}
