/*
 * Runs the lost mode turning-on and turning-off flows through ScreensHost. The host is given the
 * two host screen params and the registrar's six factories, and the view models are built over
 * ScreensTestApp's pet, tag and owner repositories, with LocalServers as the backend. Most UI
 * tests create a pet through pet(), show a host screen, drive it with Compose test actions, save
 * screenshots with png, and then check both the shown text and the state kept by the servers or by
 * the pet repository. One test builds the turning-off view model directly for a pet id that was
 * never created. Another stops LocalServers to reach the no-internet path and starts them again in
 * finally.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.core.KtagsProximityObserver
import app.core.LostModeTurningOffDoneScreenFactory
import app.core.LostModeTurningOffError
import app.core.LostModeTurningOffHostScreenParams
import app.core.LostModeTurningOffScreenFactory
import app.core.LostModeTurningOffScreenFactory2
import app.core.LostModeTurningOnDoneComponentScreenFactory
import app.core.LostModeTurningOnHostComponentScreenFactory
import app.core.LostModeTurningOnHostScreenParams
import app.core.LostModeTurningOnScreenFactory
import app.core.OwnerContactInfoInteractorImpl
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffViewModel
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnViewModel
import com.dorrarex.petka.presentation.main_screen.sos_button.navigation.LostModeNavigationRegistrar
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Lost mode turned on from its screen (the owner's contacts asked first, a short phone refused), and off (after a no-internet error). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LostModeScreensTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own ScreensTestApp
     * and a registrar built over it.
     */
    private val app = ScreensTestApp()
    private val analytics = unused<MainScreenAnalyticsInteractor>()
    /**
     * The turning-on view model and the contacts form share this interactor, and the first test
     * reads it back to check the phone that was saved.
     */
    private val owner = OwnerContactInfoInteractorImpl(app.owner)

    /**
     * The factories are lambdas over the pet id, so a new view model is built for whichever pet a
     * screen is shown for.
     */
    private val registrar = LostModeNavigationRegistrar(
        LostModeTurningOnHostComponentScreenFactory(),
        LostModeTurningOnScreenFactory(
            { petId ->
                LostModeTurningOnViewModel(petId, app.pets, app.ktags, unused<KtagsProximityObserver>(), unused(), unused(), unused(), unused(), analytics, owner)
            },
            { source, creation -> OwnerContactInfoCreateOrEditViewModelImpl(source, creation, owner, unused(), app.pets) },
        ),
        LostModeTurningOnDoneComponentScreenFactory(),
        LostModeTurningOffScreenFactory2(),
        LostModeTurningOffScreenFactory { petId -> LostModeTurningOffViewModel(app.pets, analytics, petId) },
        LostModeTurningOffDoneScreenFactory(),
    )
    /**
     * The two host params form the first set and this registrar is the only one, so just the lost
     * mode screens can be shown.
     */
    private val screens = ScreensHost(setOf(LostModeTurningOnHostScreenParams::class, LostModeTurningOffHostScreenParams::class), setOf(registrar))

    /**
     * The host's rules are exposed as a JUnit rule, so the Compose test environment is set up
     * around each test.
     */
    @get:Rule val rules = screens.rules

    /**
     * Creates a pet through app.pets. When lost is true, it then updates a copy with isLost set,
     * so the turning-off flow has something to turn off. The returned value is the created pet, so
     * only its id is relied on.
     */
    private fun pet(lost: Boolean) = runBlocking {
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        if (lost) app.pets.updatePetLostStatus(pet.copy(isLost = true))
        pet
    }

    @Test
    fun contactsAskedThenLostModeOn() {
        val pet = pet(lost = false)
        screens.show(LostModeTurningOnHostScreenParams(pet.id))
        val compose = screens.compose
        val fields = compose.onAllNodesWithTag("KasperskyOutlinedTextField_textInput")
        // With both fields empty, the turn-on button starts disabled.
        val turnOn = compose.onNode(hasText("Turn on lost mode") and hasClickAction()).assertIsNotEnabled()
        fields[0].performTextInput("Anna")
        // Five digits are too short, so the click shows the phone error instead of turning lost
        // mode on.
        fields[1].performTextInput("90012")
        turnOn.performClick()
        compose.onNodeWithText("Enter a valid phone number").assertExists()
        screens.png("lost-mode-on-short-phone")

        fields[1].performTextReplacement("9001234567")
        // Clicking the name field moves the focus off the phone field. Only after that is the
        // button expected to be enabled again.
        fields[0].performClick()
        turnOn.assertIsEnabled().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Lost mode is on").fetchSemanticsNodes().isNotEmpty() }
        screens.png("lost-mode-on-done")
        // The ten digits entered, 9001234567, are stored with a +7 prefix, giving +79001234567.
        assertEquals("+79001234567", owner.readOwnerContactInfo()!!.phoneNumber)
        // The servers keep each pet as a JSON object keyed by its id, and its lost field must now
        // be true.
        assertTrue(LocalServers.pets.pets[pet.id]!!.get("lost").asBoolean)
    }

    @Test
    fun lostModeOff() {
        val pet = pet(lost = true)
        screens.show(LostModeTurningOffHostScreenParams(pet.id))
        val compose = screens.compose
        compose.onNodeWithText("My pet is found").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Glad your pet is back!").fetchSemanticsNodes().isNotEmpty() }
        screens.png("lost-mode-off-done")
        // The turning-off flow cleared the lost flag in the pet repository as well.
        assertFalse(runBlocking { app.petsRepository.getPetWithId(pet.id)!!.isLost })
        compose.onNodeWithText("Done").performClick()
        // Done closes the done screen, so its text disappears within five seconds.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Glad your pet is back!").fetchSemanticsNodes().isEmpty() }
    }

    /** The pet was deleted meanwhile: turning lost mode off ends its progress with the error. */
    @Test
    fun aDeletedPetEndsTheProgressWithTheError() {
        // No pet with this id exists, so turning lost mode off cannot succeed.
        val off = app.viewModel { LostModeTurningOffViewModel(app.pets, analytics, "deleted-pet") }
        off.turnOffLostMode()
        // Loading must end even on failure. The error is checked only after that.
        app.awaitUntil { !off.isLoading.value }
        assertEquals(LostModeTurningOffError.SomethingWrong, off.errorState.value.error)
    }

    @Test
    fun withoutTheServersTheErrorIsShownAndThePetStaysLost() {
        val pet = pet(lost = true)
        // With the servers stopped, the turn-off request fails as having no internet connection.
        LocalServers.stop()
        try {
            screens.show(LostModeTurningOffHostScreenParams(pet.id))
            val compose = screens.compose
            compose.onNodeWithText("My pet is found").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("No internet connection").fetchSemanticsNodes().isNotEmpty() }
            screens.png("lost-mode-off-no-internet")
            compose.onNodeWithText("Close").performClick()
            // Close dismisses the turning-off screen itself, not only the error.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("My pet is found").fetchSemanticsNodes().isEmpty() }
            // The failed request leaves the pet marked as lost.
            assertTrue(runBlocking { app.petsRepository.getPetWithId(pet.id)!!.isLost })
        } finally {
            // Starting the servers again in finally keeps them running for the tests that follow,
            // even when an assertion fails.
            LocalServers.start()
        }
    }
}
