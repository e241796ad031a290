package com.dorrarex.petka.presentation

import android.app.Application
import app.core.KtagsProximityObserver
import app.core.LostModeTurningOffError
import app.core.LostModeTurningOnError
import app.core.Marker
import app.core.OpenScreen
import app.core.OwnerContactInfoInteractorImpl
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffViewModel
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnViewModel
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done.LostModeTurningOnDoneComponentScreenParams
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lost mode turned on for a pet (with its owner's contacts), then off; without the servers it fails with the no-internet error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LostModeTest {
    private val app = ScreensTestApp()
    private val analytics = unused<MainScreenAnalyticsInteractor>()

    private fun turningOn(petId: String) = app.viewModel {
        LostModeTurningOnViewModel(
            petId, app.pets, unused<Marker>(), unused<KtagsProximityObserver>(), unused(), unused(), unused(), unused(), analytics,
            OwnerContactInfoInteractorImpl(app.owner),
        )
    }

    @Test
    fun turnOnThenOff() = runBlocking {
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        val on = turningOn(pet.id)
        assertTrue("no owner contacts yet", on.isOwnerContactMissing.value)
        on.turnOnLostMode()
        app.awaitUntil { !on.isTurningOn.value }
        assertEquals(OpenScreen(LostModeTurningOnDoneComponentScreenParams, null), on.eventChannel.tryReceive().getOrNull())
        assertTrue(app.petsRepository.getPetWithId(pet.id)!!.isLost)
        assertTrue(LocalServers.pets.pets[pet.id]!!.get("lost").asBoolean)

        val off = app.viewModel { LostModeTurningOffViewModel(app.pets, analytics, pet.id) }
        off.turnOffLostMode()
        app.awaitUntil { !off.isLoading.value }
        assertEquals(OpenScreen(LostModeTurningOffDoneComponentScreenParams, null), off.eventChannel.tryReceive().getOrNull())
        assertFalse(app.petsRepository.getPetWithId(pet.id)!!.isLost)
    }

    @Test
    fun withoutTheServersTheErrorIsShown() = runBlocking {
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        LocalServers.stop()
        try {
            val on = turningOn(pet.id)
            on.turnOnLostMode()
            app.awaitUntil { !on.isTurningOn.value }
            assertEquals(LostModeTurningOnError.NoInternet, on.turnOnState.value.error)
            val off = app.viewModel { LostModeTurningOffViewModel(app.pets, analytics, pet.id) }
            off.turnOffLostMode()
            app.awaitUntil { !off.isLoading.value }
            assertEquals(LostModeTurningOffError.NoInternet, off.errorState.value.error)
        } finally {
            LocalServers.start()
        }
    }
}
