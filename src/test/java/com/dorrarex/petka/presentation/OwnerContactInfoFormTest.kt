/*
 * Checks the owner contact form both through navigation and through its view model. form() builds
 * OwnerContactInfoCreateOrEditViewModelImpl over one OwnerContactInfoInteractorImpl, so screen
 * saves and later reads share the same stored contacts. The registrar nests the shared form and
 * the done screen under the main screen's contacts host, and ScreensHost starts from that host.
 * The first test types into the fields, expects a short phone to be refused, corrects it, saves,
 * and leaves through Done. The second test calls the view model directly and then opens a second
 * form in edit mode over the saved contacts.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.core.MainScreenOwnerContactInfoCreationHost
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.OwnerContactInfoCreationFactory
import app.core.OwnerContactInfoScreenFactory
import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams
import org.junit.Rule
import app.core.CreateOrUpdateSuccess
import app.core.OwnerContactInfoInteractorImpl
import app.core.OwnerProfileAnalyticsInteractor
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The owner's contact info form: creating the contacts (a short phone refused), then editing them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OwnerContactInfoFormTest {
    private val app = ScreensTestApp()
    /**
     * A single interactor over app.owner backs every form and every read in both tests.
     */
    private val interactor = OwnerContactInfoInteractorImpl(app.owner)

    /**
     * Each call builds a new view model through app.viewModel. creation is true for a new contact
     * set and false to edit the stored one.
     */
    private fun form(creation: Boolean) = app.viewModel {
        OwnerContactInfoCreateOrEditViewModelImpl(
            OwnerContactInfoAnalyticsSource.OWNER_PROFILE, creation, interactor, unused<OwnerProfileAnalyticsInteractor>(), app.pets,
        )
    }

    /** The main screen's contacts creation, as the main registrar joins it (its host, the shared form, the done screen). */
    private val registrar = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // The host screen's factory is OwnerContactInfoScreenFactory. Inside it, a navigation
            // host holds the form and the done screen.
            registerScreen(
                MainScreenOwnerContactInfoCreationComponentScreenParams::class, OwnerContactInfoScreenFactory(),
                MainScreenOwnerContactInfoCreationComponentScreenParams.serializer(), MainScreenOwnerContactInfoCreationComponentScreenParams, "contacts",
            ) {
                // The nested host is limited to the form and the done screen, so navigation from
                // the host stays within these two.
                registerNavigationHost(MainScreenOwnerContactInfoCreationHost, setOf(OwnerContactInfoCreationComponentScreenParams::class, OwnerContactInfoCreationDoneComponentScreenParams::class))
            }
            registerScreen(
                OwnerContactInfoCreationComponentScreenParams::class, OwnerContactInfoCreationFactory { _, creation -> form(creation) },
                OwnerContactInfoCreationComponentScreenParams.serializer(), null, "contacts form",
            )
            // The done screen is registered with a null factory.
            registerScreen(OwnerContactInfoCreationDoneComponentScreenParams::class, null, OwnerContactInfoCreationDoneComponentScreenParams.serializer(), null, "contacts saved")
        }
    }
    /**
     * The main screen's contacts host is the only start screen.
     */
    private val screens = ScreensHost(setOf(MainScreenOwnerContactInfoCreationComponentScreenParams::class), setOf(registrar))

    @get:Rule val rules = screens.rules

    /**
     * Waits up to ten seconds until the text is present when shown is true, or absent when shown
     * is false.
     */
    private fun awaitText(text: String, shown: Boolean = true) = screens.compose.waitUntil(10_000) {
        screens.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun createTheContactsFromTheMainScreen() {
        val compose = screens.compose
        screens.show(MainScreenOwnerContactInfoCreationComponentScreenParams)
        // Each field is found by its label together with a set-text action, so the label alone
        // does not match other nodes.
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Anna")
        // Five digits are too short, so Save shows the phone error instead of saving.
        compose.onNode(hasSetTextAction() and hasText("Phone number")).performTextInput("90012")
        compose.onNodeWithText("Save").performClick()
        awaitText("Enter a valid phone number")

        compose.onNode(hasSetTextAction() and hasText("Phone number")).performTextReplacement("9001234567")
        // The number is checked again when it loses the focus.
        compose.onNode(hasSetTextAction() and hasText("Name")).performClick()
        compose.onNodeWithText("Save").performClick()
        // With a ten-digit phone the save succeeds and the done screen appears.
        awaitText("Contacts saved")
        screens.png("main-screen-contacts-saved")
        // The ten digits 9001234567 are stored with a +7 prefix, giving +79001234567.
        assertEquals("+79001234567", interactor.readOwnerContactInfo()!!.phoneNumber)
        compose.onNodeWithText("Done").performClick()
        // Done closes the done screen, so its text disappears.
        awaitText("Contacts saved", shown = false)
    }

    @Test
    fun createThenEditTheContacts() {
        val creation = form(creation = true)
        creation.onChangeOwnerName("Anna")
        creation.onChangeMobilePhoneNumber("90012")
        creation.save()
        // The refused save leaves the phone marked invalid.
        assertFalse("a short phone is refused", creation.isMobilePhoneNumberValid.value)
        // Nothing reached the servers, because the user record there is still null.
        assertNull(LocalServers.pets.user)

        creation.onChangeMobilePhoneNumber("9001234567")
        // The Telegram tag is entered with surrounding spaces, which are dropped when it is
        // stored.
        creation.onChangeTelegramTag(" anna_cat ")
        creation.save()
        // save() completes asynchronously, so the test polls isSavedSuccessfully before reading
        // the result.
        app.awaitUntil { creation.isSavedSuccessfully.value }
        assertEquals(CreateOrUpdateSuccess, creation.saveResult.value)
        assertEquals("+79001234567" to "anna_cat", interactor.readOwnerContactInfo()!!.let { it.phoneNumber to it.telegramTag })
        // The servers' user record now holds the prefixed phone.
        assertTrue(LocalServers.pets.user.toString().contains("+79001234567"))

        val edit = form(creation = false)
        // The edit form is filled from the stored contacts and shows the phone without its +7
        // prefix.
        assertEquals("9001234567", edit.mobilePhoneNumber.value)
        edit.onChangeWhatsAppPhoneNumber("9007654321")
        // The change flag updates asynchronously, and save is called only after it turns true.
        app.awaitUntil { edit.isOwnerContactInfoChanged.value }
        edit.save()
        app.awaitUntil { edit.isSavedSuccessfully.value }
        // The WhatsApp number gets the same prefix, so 9007654321 is stored as +79007654321.
        assertEquals("+79007654321", interactor.readOwnerContactInfo()!!.whatsAppNumber)
        // Editing one field keeps the name saved earlier.
        assertEquals("Anna", interactor.readOwnerContactInfo()!!.name)
    }
}
