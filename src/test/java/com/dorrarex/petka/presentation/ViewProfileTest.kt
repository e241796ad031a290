/*
 * Drives the pet profile screens through ScreensHost using the app's own graph wiring, with fakes
 * wherever a test must not reach a real tag: a sound interactor with no tag near, and a tag link
 * whose every attempt fails. The registrar is a QuadFactory over BindingFactory instances holding
 * the selected-pet interactor, a WideSetCreator of providers and the view-model creator. Lost mode
 * and a stub hot-and-cold search are registered beside it. UI tests set selected, show the profile
 * root and tap through nodes. View-model tests build ViewProfileViewModel directly and check the
 * repositories and LocalServers.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import app.core.GeoData
import app.core.GeoPoint
import app.core.KtagGeo
import app.core.KtagGeoOutdated
import app.core.KtagGeoStatus
import app.core.KtagProximity
import org.robolectric.Shadows.shadowOf
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.LocalSearchScreen
import app.core.NavigationBuilder
import app.core.PermissionRequirementsFactory
import app.core.ScreenFactory3
import com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl
import com.dorrarex.petka.domain.user_attention.UserAttentionInteractorImpl
import ru.drabeno.core.navigation.screen.BaseScreen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import app.core.LostModeTurningOffDoneScreenFactory
import app.core.LostModeTurningOffScreenFactory
import app.core.LostModeTurningOffScreenFactory2
import app.core.LostModeTurningOnDoneComponentScreenFactory
import app.core.LostModeTurningOnHostComponentScreenFactory
import app.core.LostModeTurningOnScreenFactory
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffViewModel
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnViewModel
import com.dorrarex.petka.presentation.main_screen.sos_button.navigation.LostModeNavigationRegistrar
import app.core.BindingFactory
import app.core.LocationInfoInteractor
import app.core.ResourceProvider
import app.core.LocalSearchAnalyticsInteractor
import app.core.UserAttentionInteractor
import app.core.FeatureRequirementsInteractor
import app.core.PermissionRequirementsFactoryContract
import app.core.ComponentProviderSet
import app.core.ComponentSetCreator
import app.core.CreatedPetData
import app.core.Ktag
import app.core.MiniProfileScreenParams
import app.core.NavigationRegistrar
import app.core.ProfileSettingsScreenEntry
import app.core.QuadFactory
import app.core.SelectedPetInteractor
import app.core.WideProviderSet
import app.core.WideSetCreator
import dagger.internal.InstanceFactory
import javax.inject.Provider
import org.junit.Rule
import app.core.KtagCreateSuccess
import app.core.OpenScreen
import app.core.PetSaveSuccess
import app.core.SoundData
import app.core.SoundPlayingInteractor
import app.core.SoundTransitionState
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel.OnConfirmAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import app.core.ConnectionHandle
import app.core.KtagInteractor

/** The pet profiles as the graph joins them: the root opens the mini profile, its "Pet's profile" the full one, its lost-mode toggle lost mode on and off; the full profile's view model (the graph's factory) unlinking the pet's tag, deleting the pet; without the servers the no-internet dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
class ViewProfileTest {
    /**
     * The test app owns the repositories, interactors and scope that every object below is built
     * over.
     */
    private val app = ScreensTestApp()

    /** The tags' sound (SoundPlayingInteractorImpl is the tags part's): no tag is near, none plays. */
    private val farTags = object : SoundPlayingInteractor {
        // Each call returns a new flow holding SoundDataUnavailable, so the view model sees the
        // tag as out of reach.
        override fun observeKtagState(ktagId: Long) = MutableStateFlow<SoundData>(SoundDataUnavailable)
        // Toggling sound fails at once, because no test here is meant to ring.
        override fun toggleSound(ktagId: Long, source: SoundPlayingSource) = error("no tag is near")
        override val isSoundPlaying = flowOf(false)
    }

    /** The tags' link with the pet's tag out of range: no attempt reaches it, as KtagInteractorImpl.perform ends then. */
    private val tagAway = object : KtagInteractor by unused<KtagInteractor>() {
        // Throws on every call without running block, so any operation on the tag fails the way
        // perform does after all its attempts. The ktags and pets below are built over this.
        override suspend fun <T> perform(attempts: Int, address: String, key: ByteArray, suffix: ByteArray, timeout: Long, restart: Boolean, block: suspend (ConnectionHandle) -> T): T =
            throw IllegalStateException("$address KtagInteractorImpl.perform: all $attempts attempts failed")
    }
    /**
     * A separate KtagsInfoInteractorImpl and PetsInfoInteractorImpl, over the app's repositories
     * but with tagAway. Only the full profile's view model uses them.
     */
    private val ktags = KtagsInfoInteractorImpl(app.ktagsRepository, tagAway)
    private val pets = PetsInfoInteractorImpl(app.scope, app.petsRepository, ktags, app.analytics, app.tracing)

    /** The full profile's view model factory as the graph joins it (ComponentSetCreator over its providers). */
    private val viewModels = ComponentSetCreator(ComponentProviderSet().apply {
        // Only pets, farTags and ktags are real. Every other provider gives unused(), so the full
        // profile's view model is expected not to call those interactors in these tests.
        component9Provider = Provider { pets }
        hex3Provider = Provider { farTags }
        component7Provider = Provider { unused<MainScreenAnalyticsInteractor>() }
        single5Provider = Provider { unused<PermissionRequirementsFactoryContract>() }
        switching26Provider = Provider { unused<FeatureRequirementsInteractor>() }
        coroutineLauncherProvider = Provider { unused<UserAttentionInteractor>() }
        triple12Provider = Provider { unused<LocalSearchAnalyticsInteractor>() }
        switching24Provider = Provider { ktags }
    })

    /**
     * Builds the full profile's view model for pet through the same creator the graph uses, inside
     * the test app's viewModel helper.
     */
    private fun profile(pet: CreatedPetData) = app.viewModel { viewModels.create(pet) }

    /** The tags' last places (LocationInfoInteractorImpl is the data part's): none until a test puts one. */
    private val places = object : LocationInfoInteractor by unused<LocationInfoInteractor>() {
        // Empty until a test puts a KtagGeo for a tag. directionsOpenAMapsAppAtTheTagsLastPlace
        // writes here to enable Directions.
        override val ktagStatesFlow = MutableStateFlow<Map<Ktag, KtagGeo>>(emptyMap())
        // Every tag's place description is outdated and no proximity is known.
        override fun observeKtagGeoDescription(ktag: Ktag) = flowOf<KtagGeoStatus>(KtagGeoOutdated)
        override fun observeKtagProximity(ktag: Ktag) = flowOf<KtagProximity?>(null)
    }

    /** The phone's permissions and services (Robolectric's), and the user's attention the search asks for. */
    private val permissions = SystemPermissions(app.context as Application)
    /**
     * A real attention interactor. Its messages flow is how a test learns that the user was asked
     * for something.
     */
    private val attention = UserAttentionInteractorImpl()

    /** The pet the main screen has selected. */
    private val selected = MutableStateFlow<CreatedPetData?>(null)
    /**
     * Only selectedPet follows the test. The other members stay fixed, with no tag selected and
     * none near.
     */
    private val selectedPets = object : SelectedPetInteractor {
        override val selectedPetState = MutableStateFlow<String?>(null)
        override val selectedPet = selected
        override val selectedKtag = MutableStateFlow<Ktag?>(null)
        override val isSelectedKtagNear = flowOf(false)
    }

    /** The profiles' registrar as the graph builds it: QuadFactory 21 over the screen factories of BindingFactory 21, 20, 22. */
    private val registrar = QuadFactory(
        BindingFactory(InstanceFactory.create(selectedPets), 21),
        BindingFactory(InstanceFactory.create(WideSetCreator(WideProviderSet().apply {
            // Providers for the screens' factories. Unlike viewModels, these use the app's own
            // ktags and pets, and real permission and feature requirement objects over
            // SystemPermissions.
            hex3Provider = Provider { farTags }
            aggregate1Provider = Provider { places }
            // Fails if anything asks for it, because these tests never reach the tag purchase.
            single0Provider = Provider { error("the tag purchase is not asked here") }
            component7Provider = Provider { unused<MainScreenAnalyticsInteractor>() }
            appModule = Provider { app.context }
            component10Provider = Provider { unused<ResourceProvider>() }
            switching24Provider = Provider { app.ktags }
            component9Provider = Provider { app.pets }
            // Both requirement objects read the same permissions, so granting a permission and
            // then calling updatePermissionsState changes what the screens check.
            single5Provider = Provider { PermissionRequirementsFactory(permissions) }
            switching26Provider = Provider { FeatureRequirementsInteractorImpl(permissions, app.scope) }
            coroutineLauncherProvider = Provider { attention }
            triple12Provider = Provider { unused<LocalSearchAnalyticsInteractor>() }
        })), 20),
        BindingFactory(InstanceFactory.create(viewModels), 22),
        InstanceFactory.create(unused<app.core.ScreenFactory3>()), // the pet form's edit screen, not opened here
        21,
    ).get() as NavigationRegistrar
    /** Lost mode's screens (the mini profile's toggle opens their hosts in the sheet), as LostModeScreensTest builds them. */
    private val owner = OwnerContactInfoInteractorImpl(app.owner)
    /** Whether the pet's tag is heard near the phone, and the "pet nearby" dialog's searches counted. */
    private val tagNear = MutableStateFlow(false)
    /**
     * Incremented by the analytics fake below when the nearby dialog's search is chosen. The
     * nearby test expects exactly one.
     */
    private var nearbySearches = 0
    /**
     * Lost mode's screen factories. The turning-on view model gets the app's pets and tags, a
     * NoTagsNear whose nearness is tagNear, and real requirements over permissions. The contact
     * form and turning-off view models share the same owner and pets.
     */
    private val lostMode = LostModeNavigationRegistrar(
        LostModeTurningOnHostComponentScreenFactory(),
        LostModeTurningOnScreenFactory(
            { petId ->
                LostModeTurningOnViewModel(
                    petId, app.pets, app.ktags, object : NoTagsNear() { override fun observeIsKtagNear(mac: String) = tagNear },
                    PermissionRequirementsFactory(permissions), FeatureRequirementsInteractorImpl(permissions, app.scope), attention,
                    object : app.core.LocalSearchAnalytics by unused<app.core.LocalSearchAnalytics>() { override fun trackLostPetNearbyAlertFind() { nearbySearches++ } },
                    unused(), owner,
                )
            },
            { source, creation -> OwnerContactInfoCreateOrEditViewModelImpl(source, creation, owner, unused(), app.pets) },
        ),
        LostModeTurningOnDoneComponentScreenFactory(),
        LostModeTurningOffScreenFactory2(),
        LostModeTurningOffScreenFactory { petId -> LostModeTurningOffViewModel(app.pets, unused(), petId) },
        LostModeTurningOffDoneScreenFactory(),
    )
    /** The hot-and-cold search (HotAndColdTest shows it): here it names the pet searched for. */
    private val search = object : NavigationRegistrar {
        // Registers LocalSearchScreen with a screen that only prints its tagId, so tests know the
        // search opened when they find "Searching for Rex".
        override fun NavigationBuilder.register() {
            registerScreen(LocalSearchScreen::class, ScreenFactory3 { context, params, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) = Text("Searching for ${(params as LocalSearchScreen).tagId}") }
            }, LocalSearchScreen.serializer(), null, "hot and cold")
        }
    }
    /**
     * The host may open the profile root and the search directly. Every other screen comes in
     * through the three registrars.
     */
    private val screens = ScreensHost(setOf(ProfileRootComponentScreenParams::class, LocalSearchScreen::class), setOf(registrar, lostMode, search))

    @get:Rule val rules = screens.rules

    /**
     * Saves a pet named Rex, creates a tag and links the two, then rereads the pet so the returned
     * copy carries kTagId.
     */
    private suspend fun petWithTag(): CreatedPetData {
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        val ktag = (app.ktagsRepository.createKtag("C0:11:22:33:44:55", byteArrayOf(1, 2, 3)) as KtagCreateSuccess).ktag
        app.petsRepository.connectKtagToPet(pet, ktag, false)
        return app.petsRepository.getPetWithId(pet.id)!!
    }

    @Test
    fun theProfilesRootOpensTheSelectedPetsMiniProfile() {
        // Selecting before show makes the root open with the mini profile for this pet.
        val pet = runBlocking { petWithTag() }
        selected.value = pet
        screens.show(ProfileRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("MiniProfile_petName", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Rex").assertExists()
        compose.onNodeWithText("Lost mode").assertExists()
        // The mini profile's "Pet's profile" opens the full profile in the sheet.
        compose.onNodeWithText("Pet's profile").performSemanticsAction(SemanticsActions.OnClick)
        // The full profile's name node exists only once the sheet has opened.
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("ViewProfile_petName", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // Another pet selected (the profile's pet deleted): the sheet closes.
        selected.value = runBlocking { (app.pets.createOrUpdatePet(UncreatedPetData(name = "Murka")) as PetSaveSuccess).pet }
        // Selecting Murka, a pet other than the one whose profile is open, must close the sheet
        // within five seconds.
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("ViewProfile_petName", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }

    /** The mini profile's "Directions": disabled while the tag's last place is unknown; then the first maps app the phone has (here one for geo: only) opens at it. */
    @Test
    fun directionsOpenAMapsAppAtTheTagsLastPlace() {
        val pet = runBlocking { petWithTag() }
        selected.value = pet
        val context = app.context as Application
        // The geo URI that Directions is expected to send. The only resolving activity is
        // registered for exactly this VIEW intent.
        val route = Uri.parse("geo:0,0?q=55.75,37.62")
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, route),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "maps.app"; name = "maps.app.Route" } })
        screens.show(ProfileRootComponentScreenParams)
        val compose = screens.compose
        val directions = compose.onNodeWithTag("MiniProfile_goToMapsButton", useUnmergedTree = true)
        // places holds no KtagGeo yet, so the button starts disabled.
        directions.assertIsNotEnabled()

        val ktag = runBlocking { app.ktags.fetchKtag(pet.kTagId!!)!! }
        // A place one hour old (now minus 3,600,000 ms) at the route's coordinates. The two
        // booleans are passed as false and true.
        places.ktagStatesFlow.value = mapOf(ktag to KtagGeo(GeoData(GeoPoint(55.75, 37.62), System.currentTimeMillis() - 3_600_000), false, true))
        // assertIsEnabled throws until the new state arrives, so runCatching turns it into a poll.
        compose.waitUntil(5_000) { runCatching { directions.assertIsEnabled() }.isSuccess }
        directions.performClick()
        compose.waitForIdle()
        // The shadow records the activities that were started. The next one must carry the route's
        // data and the VIEW action.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(route, started.data)
        assertEquals(Intent.ACTION_VIEW, started.action)
    }

    /** The mini profile's "Search for the tag": Bluetooth's permissions missing, the user is asked for them and no search opens; once granted and on, the hot-and-cold search opens for the pet. */
    @Test
    fun searchForTheTagOpensTheHotAndColdSearch() {
        selected.value = runBlocking { petWithTag() }
        // Copy-on-write, because the collector in the app's scope adds messages while the test
        // thread reads the list.
        val asked = java.util.concurrent.CopyOnWriteArrayList<Any>()
        // UNDISPATCHED starts collecting before launch returns, so a message sent by the first
        // click cannot be missed.
        app.scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { attention.messages.collect { asked += it } }
        screens.show(ProfileRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithText("Search for the tag").performClick()
        // Without the Bluetooth permissions the click asks the user for them, and the search must
        // not have opened.
        app.awaitUntil { asked.isNotEmpty() }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Searching for Rex").fetchSemanticsNodes().isEmpty())

        val application = app.context as Application
        // Grants both Bluetooth permissions, turns the shadow adapter on and broadcasts the state
        // change, then refreshes permissions so the flows see the grant.
        shadowOf(application).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((application.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter).setEnabled(true)
        application.sendBroadcast(Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED))
        permissions.updatePermissionsState()
        // There is no second click: the search asked for earlier opens once its requirements are
        // met.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Searching for Rex").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The mini profile's lost-mode toggle opens turning on in the sheet, its Done returns to the mini profile; again, turning off. */
    @Test
    fun lostModeOnThenOffFromTheMiniProfile() {
        // Owner contacts exist before lost mode is turned on, and the turning-on view model is
        // given the same owner interactor.
        runBlocking { owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna", phoneNumber = "+79001234567")) }
        selected.value = runBlocking { petWithTag() }
        screens.show(ProfileRootComponentScreenParams)
        val compose = screens.compose
        // Waits until a clickable node with the text exists, then clicks it. A plain text node,
        // such as a title, does not match.
        fun tapWhenShown(text: String) {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText(text) and hasClickAction()).performClick()
        }
        tapWhenShown("Lost mode")
        tapWhenShown("Turn on lost mode")
        tapWhenShown("Done")
        // The mini profile shows On once the flow has returned to it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("On").fetchSemanticsNodes().isNotEmpty() }
        // The local pets server's record for the pet must carry lost set to true.
        assertTrue(LocalServers.pets.pets[selected.value!!.id]!!.get("lost").asBoolean)
        tapWhenShown("Lost mode")
        tapWhenShown("My pet is found")
        tapWhenShown("Done")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Off").fetchSemanticsNodes().isNotEmpty() }
        // After the pet is found, the same record must carry lost set to false.
        assertFalse(LocalServers.pets.pets[selected.value!!.id]!!.get("lost").asBoolean)
    }

    /** Lost mode on while the pet's tag is heard nearby: the dialog offers the search, which (Bluetooth allowed and on) opens the hot-and-cold search for the pet instead. */
    @Test
    fun lostModeOnOffersTheSearchWhenThePetIsNearby() {
        val application = app.context as Application
        // Bluetooth is allowed and on before the profile is shown, so the search offered later can
        // open without asking.
        shadowOf(application).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((application.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter).setEnabled(true)
        application.sendBroadcast(Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED))
        permissions.updatePermissionsState()
        selected.value = runBlocking { petWithTag() }
        screens.show(ProfileRootComponentScreenParams)
        val compose = screens.compose
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Lost mode") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Lost mode") and hasClickAction()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Turn on lost mode").fetchSemanticsNodes().isNotEmpty() }
        // tagNear is still false, so the nearby dialog must not be there yet.
        assertTrue(compose.onAllNodesWithText("Your pet seems to be nearby").fetchSemanticsNodes().isEmpty())

        // The tag is now heard near: the turning-on view model's nearness flow emits, and the
        // dialog appears.
        tagNear.value = true
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Your pet seems to be nearby").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Search nearby").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Searching for Rex").fetchSemanticsNodes().isNotEmpty() }
        // The search was counted once, and the pet is still not lost, so the search took the place
        // of turning lost mode on.
        assertEquals(1, nearbySearches)
        assertFalse(runBlocking { app.petsRepository.getPetWithId(selected.value!!.id)!!.isLost })
    }

    /** The tag is out of range: the server's tag goes, the pet is unlinked, no error (turning the tag off was tried); so when the pet is deleted. */
    @Test
    fun unlinkTagThenDeletePet() = runBlocking {
        val pet = petWithTag()
        val ktagId = pet.kTagId!!
        // Built through the graph's creator, so it uses the tagAway-backed ktags and pets.
        val view = profile(pet)
        // The view model's state fills in after construction, so the test waits until it carries
        // the tag.
        app.awaitUntil { view.petState.value.petData.kTagId == ktagId }

        // tagAway makes every tag operation fail, yet the unlink completes: state and repository
        // lose the tag, the server's tag is gone, and no error dialog is set.
        view.onDisconnectKtagConfirm()
        app.awaitUntil { view.petState.value.petData.kTagId == null }
        assertNull(app.petsRepository.getPetWithId(pet.id)!!.kTagId)
        assertFalse(LocalServers.geo.tags.containsKey(ktagId))
        assertFalse(view.isSoundProcessingState.value)
        assertNull(view.errorDialogEvent.value.error)

        // Linked to another tag (out of range too), the pet is deleted with it.
        val again = (app.ktagsRepository.createKtag("C0:11:22:33:44:66", byteArrayOf(4, 5, 6)) as KtagCreateSuccess).ktag
        // The pet is reread before linking, because the earlier copy still holds the removed tag.
        app.petsRepository.connectKtagToPet(app.petsRepository.getPetWithId(pet.id)!!, again, false)
        app.awaitUntil { view.petState.value.petData.kTagId == again.id }
        // Deleting sends one event, back to the profile root. The pet is then gone locally and
        // from the pets server, and the second tag is gone from the geo server.
        view.onDeleteProfileConfirm()
        app.awaitUntil { !view.eventChannel.isEmpty }
        assertNull(app.petsRepository.getPetWithId(pet.id))
        assertEquals(OpenScreen(ProfileRootComponentScreenParams, null), view.eventChannel.tryReceive().getOrNull())
        assertFalse(LocalServers.pets.pets.containsKey(pet.id))
        assertFalse(LocalServers.geo.tags.containsKey(again.id))
    }

    /** The pet's tag rings and does not stop when asked: the pet is deleted all the same. */
    @Test
    fun deletingWhileTheTagRingsAndWillNotStop() = runBlocking {
        // Delegates to farTags, except that the tag is reported mid-transition and a stop request
        // completes with false.
        val ringing = object : SoundPlayingInteractor by farTags {
            override fun observeKtagState(ktagId: Long) = MutableStateFlow<SoundData>(SoundTransitionState(false))
            override fun toggleSound(ktagId: Long, source: SoundPlayingSource) = CompletableDeferred(false)
        }
        val pet = petWithTag()
        // Built directly, with the five middle dependencies unused; only pets, sound and ktags are
        // given.
        val view = app.viewModel { ViewProfileViewModel(pet, pets, ringing, unused(), unused(), unused(), unused(), unused(), ktags) }
        view.onDeleteProfileConfirm()
        app.awaitUntil { !view.eventChannel.isEmpty }
        assertNull(app.petsRepository.getPetWithId(pet.id))
    }

    @Test
    fun withoutTheServersTheNoInternetDialogIsShown() = runBlocking {
        val pet = petWithTag()
        // Stopping the local servers makes the network calls fail. The finally block restarts them
        // so later tests find them running.
        LocalServers.stop()
        try {
            val view = profile(pet)
            view.onDisconnectKtagConfirm()
            app.awaitUntil { view.errorDialogEvent.value.error != null }
            // The error pairs the dialog type with the action that confirming it would retry.
            val (unlinkError, unlinkAction) = view.errorDialogEvent.value.error!!
            assertTrue(unlinkError is ErrorDialogType.NoInternet)
            assertEquals(OnConfirmAction.DISCONNECT_KTAG, unlinkAction)

            view.onDeleteProfileConfirm()
            // Waits until the error switches from the unlink action to the delete action.
            app.awaitUntil { view.errorDialogEvent.value.error!!.second == OnConfirmAction.DELETE_PROFILE }
            assertTrue(view.errorDialogEvent.value.error!!.first is ErrorDialogType.NoInternet)
            // No dialog is open and the pet keeps its tag, so the failed unlink changed nothing
            // locally.
            assertFalse(view.isDialogOpenState.value)
            assertEquals(pet.kTagId, app.petsRepository.getPetWithId(pet.id)!!.kTagId)
        } finally {
            LocalServers.start()
        }
    }
}
