/*
 * Stores owner contacts and a lost pet, builds OwnerPetsViewModel over them, and checks both the
 * state it exposes and the screen event it sends when editing is asked for. The view model reads
 * the owner through OwnerContactInfoInteractorImpl and the pets from the test app, with analytics
 * unused.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import app.core.OpenScreen
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import app.core.OwnerPetsViewModel
import app.core.OwnerProfileAnalyticsInteractor
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Viewing the owner's contacts, then going on to edit them (told that a lost pet's card shows them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewOwnerContactInfoTest {
    private val app = ScreensTestApp()

    @Test
    fun viewThenEdit() = runBlocking {
        val contacts = OwnerContactInfo(name = "Anna", phoneNumber = "+79001234567")
        app.owner.createOrUpdateOwnerContactInfo(contacts)
        // createOrUpdatePet returns a result type, and the cast to PetSaveSuccess fails the test
        // at once if saving did not succeed.
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        // The lost pet exists before the view model is built, so its first state already includes
        // it.
        app.pets.updatePetLostStatus(pet.copy(isLost = true))

        val view = app.viewModel { OwnerPetsViewModel(OwnerContactInfoInteractorImpl(app.owner), unused<OwnerProfileAnalyticsInteractor>(), app.pets) }
        // petsState is compared with the contacts themselves, so the view model's state must hold
        // the stored OwnerContactInfo unchanged.
        assertEquals(contacts, view.petsState.value)

        view.navigateToEditProfile()
        // tryReceive does not suspend, so the event must already be in the channel when
        // navigateToEditProfile returns. The edit screen opens in edit mode with pets' profiles,
        // and with null as its second argument.
        assertEquals(OpenScreen(EditOwnerContactInfoComponentScreenParams(isEditMode = true, withPetsProfiles = true), null), view.eventChannel.tryReceive().getOrNull())
    }
}
