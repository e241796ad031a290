/*
 * Exercises the pet form screens over the real pets data layer and the local pet server. A
 * ScreensHost shows either the pet creation host or the profile editing screen; the latter is
 * registered here by a one-screen registrar. Both screens get their view models from one
 * PetFormFactory. The tests fill fields through semantics nodes. They feed photo results back
 * through the shadow activity's startActivityForResult queue. Finally they check what the local
 * server received and what the repository stored.
 */
package com.dorrarex.petka.presentation

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.provider.MediaStore
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollToNode
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.core.ContextProvider
import app.core.EditProfileComponentScreenParams
import app.core.EditProfileScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NotificationsInteractor
import app.core.PetCreationHostScreenFactory
import app.core.PetCreationScreenFactory
import app.core.PetCreationScreenFactory2
import app.core.PetFormDependencies
import app.core.PetFormFactory
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationNavigationRegistrar
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The pet form's screens: adding a pet (name refused when empty, kind, breed, photo) and editing one (changes discarded). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PetFormTest {
    /**
     * A fresh data layer per test, so LocalServers.pets holds only what the current test sent.
     */
    private val app = ScreensTestApp()

    /** The graph's factory of the form's view models, over the providers it is given. */
    private val forms = PetFormFactory(
        PetFormDependencies(Provider { app.pets }, Provider { unused<ContextProvider>() }, Provider { unused<NotificationsInteractor>() }, Provider { unused<PetCreateOrEditAnalytics>() }),
    )

    /** The profile editing is registered by the profiles' registrar: here its screen factory alone. */
    private val editing = object : NavigationRegistrar {
        // Registers only the edit screen, with its serializer, no default params and the title
        // "Edit profile".
        override fun NavigationBuilder.register() =
            registerScreen(EditProfileComponentScreenParams::class, EditProfileScreenFactory(forms), EditProfileComponentScreenParams.serializer(), null, "Edit profile")
    }
    /**
     * Both screens draw their form view models from the same forms factory.
     */
    private val screens = ScreensHost(
        setOf(PetCreationHostComponentScreenParams::class, EditProfileComponentScreenParams::class),
        setOf(PetCreationNavigationRegistrar(PetCreationHostScreenFactory(), PetCreationScreenFactory(forms), PetCreationScreenFactory2()), editing),
    )

    @get:Rule val rules = screens.rules
    /**
     * A getter, not a stored value, so every use reads the compose rule held by screens.
     */
    private val compose get() = screens.compose

    /**
     * Matches an editable text node that also contains label, so the field is found by its label
     * rather than by a tag.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /**
     * Polls for up to 10 000 ms until the text's presence equals shown.
     */
    private fun awaitText(text: String, shown: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown
    }

    /**
     * Writes an 8×8 PNG to the cache directory and returns its file URI, a small real image for
     * the form to read as a picked photo.
     */
    private fun photo(name: String): Uri {
        val file = File(app.context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun addAPetWithBreedAndPhoto() {
        // Loads the breed list before the form opens, so typing "Bea" can offer "Beagle".
        runBlocking { app.pets.fetchBreeds() }
        screens.show(PetCreationHostComponentScreenParams)
        // An empty name is refused: there is nothing to save yet.
        compose.onNodeWithTag("PetCreation_saveButton").assertIsNotEnabled()

        // The photo comes back from the gallery's picker, chosen in the photo's sheet.
        compose.onNodeWithTag("PetCreateOrEditForm_petPhotoField").performClick()
        awaitText("Choose from gallery")
        compose.onNodeWithText("Choose from gallery").performClick()
        // The picker intent is queued only after composition settles, so the queue is read after
        // waitForIdle.
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // Replies to the queued picker request with RESULT_OK and the file URI as the data,
        // standing in for the gallery's answer.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo("avatar.png")))
        field("Name").performTextInput("Rex")
        compose.onNodeWithText("Kind").performClick()
        compose.onNodeWithText("Dog").performClick()
        // Typing then clicking the field opens the suggestion list that the next line chooses
        // from.
        field("Breed").performTextInput("Bea")
        field("Breed").performClick()
        compose.onNodeWithText("Beagle").performClick()
        screens.png("pet-creation")

        // Enabled now because the name is no longer empty.
        compose.onNodeWithTag("PetCreation_saveButton").assertIsEnabled().performClick()
        awaitText("The profile is created")
        screens.png("pet-created")
        // single() also asserts that exactly one pet reached the server.
        val sent = LocalServers.pets.pets.values.single()
        assertEquals("Rex", sent.get("nick").asString)
        // A non-null avatar id shows the picked photo was uploaded and linked to the pet.
        assertFalse(sent.get("avatar-id").isJsonNull)
        val saved = runBlocking { app.petsRepository.getPetWithId(sent.get("id").asString)!! }
        // The saved pet's breedId is looked up in the dog breeds map, so the assertion holds only
        // if the chosen suggestion was stored as Beagle's id.
        assertEquals("Beagle", app.pets.breedNamesFlow.value[PetKind.Dog.name]?.get(saved.breedId))
    }

    @Test
    fun takeAPhotoAndAddMorePhotos() {
        // Granting the camera permission lets the form start the capture intent without asking for
        // it.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
        screens.show(PetCreationHostComponentScreenParams)
        // The camera's intent writes the photo to the file the form gave it.
        compose.onNodeWithTag("PetCreateOrEditForm_petPhotoField").performClick()
        awaitText("Take a photo")
        compose.onNodeWithText("Take a photo").performClick()
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        val camera = activity.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The form supplies the output URI inside the capture intent; the test writes the image
        // there, as a camera app would.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.context.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // An empty result intent is enough, since the photo is already at the output URI.
        activity.receiveResult(camera, Activity.RESULT_OK, Intent())
        field("Name").performTextInput("Rex")
        compose.onNodeWithText("Kind").performClick()
        compose.onNodeWithText("Dog").performClick()

        // Two more photos from the gallery; the first is deleted again after the question.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasTestTag("PetCreateOrEditForm_addPhotos"))
        compose.onNodeWithTag("PetCreateOrEditForm_addPhotos").performClick()
        // Two URIs in ClipData form a multiple-selection answer, so the form receives both photos
        // in one result.
        val picked = ClipData.newRawUri(null, photo("one.png")).apply { addItem(ClipData.Item(photo("two.png"))) }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // Two delete buttons, one per extra photo, mean both picks were added.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("PetCreateOrEditForm_deletePhoto").fetchSemanticsNodes().size == 2 }
        screens.png("pet-photos")
        // Deletes the first extra photo; the confirmation must be accepted before the count drops
        // to one.
        compose.onAllNodesWithTag("PetCreateOrEditForm_deletePhoto")[0].performClick()
        awaitText("Delete this photo?")
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("PetCreateOrEditForm_deletePhoto").fetchSemanticsNodes().size == 1 }

        compose.onNodeWithTag("PetCreation_saveButton").performClick()
        awaitText("The profile is created")
        // The photo and the one more photo went to the server's photos route.
        val sent = LocalServers.pets.pets.values.single()
        assertFalse(sent.get("avatar-id").isJsonNull)
        // One extra photo id remains after the deletion.
        assertEquals(1, sent.getAsJsonArray("photo-ids").size())
        // Two uploads reached the photos route: the avatar and the remaining extra photo.
        assertEquals(2, LocalServers.pets.photos.size)
    }

    @Test
    fun editAPetThenDiscard() {
        // The cast fails the test if the save does not return PetSaveSuccess; the created pet's
        // data opens the edit screen.
        val created = runBlocking { (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex", kind = PetKind.Cat)) as PetSaveSuccess).pet }
        screens.show(EditProfileComponentScreenParams(created))
        // Save is disabled while the form matches the stored pet.
        compose.onNodeWithTag("ViewProfile_saveButton").assertIsNotEnabled()
        field("Name").performTextReplacement("Max")
        // One changed field is enough to enable saving.
        compose.onNodeWithTag("ViewProfile_saveButton").assertIsEnabled()

        // Closing with changes asks first; closing from the question leaves the pet as it was.
        compose.onNodeWithTag("ViewProfile_closeButton").performClick()
        awaitText("Close without saving?")
        screens.png("edit-profile-close")
        // Confirms closing without saving; the edit screen then leaves, taking the typed "Max"
        // with it.
        compose.onNodeWithText("Close").performClick()
        awaitText("Max", shown = false)
        // The repository still holds "Rex", so the typed change was discarded and not saved.
        assertEquals("Rex", runBlocking { app.petsRepository.getPetWithId(created.id)!!.name })
    }
}
