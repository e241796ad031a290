package com.dorrarex.petka.presentation

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import app.core.AdditionalPhotoItem
import app.core.ContextProvider
import app.core.CreatedPetData
import app.core.NotificationsInteractor
import app.core.PetAvatarUrl
import app.core.PetFormDependencies
import app.core.PetFormFactory
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The pet form: adding a pet (name refused when empty, kind, breed, photos) and editing one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PetFormTest {
    private val app = ScreensTestApp()

    /** The graph's factory of the form's view models, over the providers it is given. */
    private val forms = PetFormFactory(
        PetFormDependencies(Provider { app.pets }, Provider { unused<ContextProvider>() }, Provider { unused<NotificationsInteractor>() }, Provider { unused<PetCreateOrEditAnalytics>() }),
    )

    private fun form(pet: app.core.Pet2) = app.viewModel { forms.createForm(pet) }

    private fun photo(name: String): Uri {
        val file = File(app.context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun addAPetWithBreedAndPhotos() = runBlocking {
        app.pets.fetchBreeds()
        val form = form(UncreatedPetData(name = ""))
        assertFalse("an empty name is refused", form.isValidForm.value)

        form.onChangePetName("Rex")
        form.onChangePetKind(PetKind.Dog)
        app.watch(form.breeds)
        app.awaitUntil { form.breeds.value.isNotEmpty() }
        val beagle = form.breeds.value.first { it.name == "Beagle" }
        form.onChangePetBreed(beagle.id to beagle.name)
        form.onAvatarPickedPhoto(photo("avatar.png"))
        form.onAddPhotos(listOf(photo("extra.png")))
        app.watch(form.isValidForm)
        app.awaitUntil { form.isValidForm.value && form.isPetChanged.value }

        form.onSaveClick()
        app.awaitUntil { form.saveResult.value != null }
        val saved = (form.saveResult.value as? PetSaveSuccess ?: error("${form.saveResult.value}")).pet
        assertEquals("Rex" to beagle.id, saved.name to saved.breedId)
        assertTrue(saved.avatar is PetAvatarUrl)
        assertEquals(1, saved.additionalImages.filterIsInstance<AdditionalPhotoItem>().size)
        assertEquals("Rex", LocalServers.pets.pets[saved.id]!!.get("nick").asString)
        assertEquals(saved, app.petsRepository.getPetWithId(saved.id))
    }

    @Test
    fun editAPetThenDiscardOrSave() = runBlocking {
        val created = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex", kind = PetKind.Cat)) as PetSaveSuccess).pet
        val discarded = form(created)
        discarded.onChangePetName("Max")
        app.awaitUntil { discarded.isPetChanged.value }
        assertTrue(discarded.hasChanges())
        // Closing without saving leaves the pet as it was.
        assertEquals("Rex", app.petsRepository.getPetWithId(created.id)!!.name)

        val edited = form(created)
        edited.onChangePetName("Max")
        edited.onChangePetMark("A-17")
        app.awaitUntil { edited.hasChanges() }
        edited.onSaveClick()
        app.awaitUntil { edited.saved.value }
        assertEquals("Max" to "A-17", app.petsRepository.getPetWithId(created.id)!!.let { it.name to it.mark })
        assertFalse(edited.hasChanges())
    }
}
