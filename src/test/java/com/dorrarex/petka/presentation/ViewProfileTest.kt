package com.dorrarex.petka.presentation

import android.app.Application
import app.core.CreatedPetData
import app.core.KtagCreateSuccess
import app.core.OpenScreen
import app.core.PetSaveSuccess
import app.core.SoundData
import app.core.SoundPlayingInteractor
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel.OnConfirmAction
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

/** The full pet profile: unlinking the pet's tag, deleting the pet; without the servers the no-internet dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewProfileTest {
    private val app = ScreensTestApp()

    /** The tags' sound (SoundPlayingInteractorImpl is the tags part's): no tag is near, none plays. */
    private val farTags = object : SoundPlayingInteractor {
        override fun observeKtagState(ktagId: Long) = MutableStateFlow<SoundData>(SoundDataUnavailable)
        override fun toggleSound(ktagId: Long, source: SoundPlayingSource) = error("no tag is near")
        override val isSoundPlaying = flowOf(false)
    }

    private fun profile(pet: CreatedPetData) = app.viewModel {
        ViewProfileViewModel(
            pet, app.pets, farTags, unused<MainScreenAnalyticsInteractor>(),
            unused(), unused(), unused(), unused(), app.ktags,
        )
    }

    private suspend fun petWithTag(): CreatedPetData {
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        val ktag = (app.ktagsRepository.createKtag("C0:11:22:33:44:55", byteArrayOf(1, 2, 3)) as KtagCreateSuccess).ktag
        app.petsRepository.connectKtagToPet(pet, ktag, false)
        return app.petsRepository.getPetWithId(pet.id)!!
    }

    @Test
    fun unlinkTagThenDeletePet() = runBlocking {
        val pet = petWithTag()
        val ktagId = pet.kTagId!!
        val view = profile(pet)
        app.awaitUntil { view.petState.value.petData.kTagId == ktagId }

        view.onDisconnectKtagConfirm()
        app.awaitUntil { view.petState.value.petData.kTagId == null }
        assertNull(app.petsRepository.getPetWithId(pet.id)!!.kTagId)
        assertFalse(LocalServers.geo.tags.containsKey(ktagId))
        assertFalse(view.isSoundProcessingState.value)
        assertNull(view.errorDialogEvent.value.error)

        view.onDeleteProfileConfirm()
        app.awaitUntil { !view.eventChannel.isEmpty }
        assertNull(app.petsRepository.getPetWithId(pet.id))
        assertEquals(OpenScreen(ProfileRootComponentScreenParams, null), view.eventChannel.tryReceive().getOrNull())
        assertFalse(LocalServers.pets.pets.containsKey(pet.id))
    }

    @Test
    fun withoutTheServersTheNoInternetDialogIsShown() = runBlocking {
        val pet = petWithTag()
        LocalServers.stop()
        try {
            val view = profile(pet)
            view.onDisconnectKtagConfirm()
            app.awaitUntil { view.errorDialogEvent.value.error != null }
            val (unlinkError, unlinkAction) = view.errorDialogEvent.value.error!!
            assertTrue(unlinkError is ErrorDialogType.NoInternet)
            assertEquals(OnConfirmAction.DISCONNECT_KTAG, unlinkAction)

            view.onDeleteProfileConfirm()
            app.awaitUntil { view.errorDialogEvent.value.error!!.second == OnConfirmAction.DELETE_PROFILE }
            assertTrue(view.errorDialogEvent.value.error!!.first is ErrorDialogType.NoInternet)
            assertFalse(view.isDialogOpenState.value)
            assertEquals(pet.kTagId, app.petsRepository.getPetWithId(pet.id)!!.kTagId)
        } finally {
            LocalServers.start()
        }
    }
}
