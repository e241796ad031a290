/*
 * Tests the connected-tag screen's two paths through a registrar written in the test.
 * TagConnectingDoneComponentScreen runs over a view model that reads the owner contacts held by
 * ScreensTestApp. The contacts creation and editing routes get screens that show only a text, so
 * navigating to either one appears as a node. The tests write contacts through app.owner, before
 * the screen opens or while it is shown. The screen's text and buttons are expected to follow
 * those contacts, and the finish callback sets a flag that the Done path checks.
 */
package com.dorrarex.petka.presentation.tag_connecting

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.CreatedPetData
import app.core.KtagConnectingTracker
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import app.core.ScreenFactory3
import app.core.ScreenParams
import app.core.TagConnectingDoneParams
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneComponentScreen
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drabeno.core.navigation.screen.BaseScreen

/** The tag is connected: without contacts the owner is led to create them; with them "Done" ends the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagConnectingDoneScreenTest {
    /**
     * Owns the owner contact storage that the view model reads and the tests write to.
     */
    private val app = ScreensTestApp()
    /**
     * Set only by the screen's finish callback.
     */
    private var finished = false

    private val registrar = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // A lambda, so each screen creation builds a fresh view model over the same owner
            // storage.
            val viewModel = { TagConnectingDoneViewModel(OwnerContactInfoInteractorImpl(app.owner), unused<KtagConnectingTracker>()) }
            // params is cast to TagConnectingDoneParams; both tests show rex, so the cast holds.
            registerScreen(TagConnectingDoneParams::class, ScreenFactory3 { context, params, _ ->
                TagConnectingDoneComponentScreen(viewModel, { finished = true }, context, params as TagConnectingDoneParams)
            }, TagConnectingDoneParams.serializer(), null, null)
            text(OwnerContactInfoCreationComponentScreenParams::class, OwnerContactInfoCreationComponentScreenParams.serializer(), "contacts creation")
            text(EditOwnerContactInfoComponentScreenParams::class, EditOwnerContactInfoComponentScreenParams.serializer(), "contacts editing")
        }

        /** The contacts' screens are the forms' part: here a text tells which was opened. */
        private fun <P : ScreenParams> NavigationBuilder.text(kClass: kotlin.reflect.KClass<P>, serializer: KSerializer<P>, text: String) =
            registerScreen(kClass, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) { Text(text) } }
            }, serializer, null, null)
    }
    private val screens = ScreensHost(
        setOf(TagConnectingDoneParams::class, OwnerContactInfoCreationComponentScreenParams::class, EditOwnerContactInfoComponentScreenParams::class),
        setOf(registrar),
    )

    @get:Rule val rules = screens.rules

    /**
     * One params value, shared by both tests.
     */
    private val rex = TagConnectingDoneParams(CreatedPetData("1", "Rex"))

    @Test
    fun withoutContactsTheyAreCreated() {
        screens.show(rex)
        screens.compose.onNodeWithText("The tag is connected").assertExists()
        screens.compose.onNodeWithText("Not now").assertExists()
        // With no contacts stored, the button opens the creation route, not the editing one.
        screens.compose.onNodeWithText("Add contacts").performClick()
        screens.compose.waitForIdle()
        screens.compose.onNodeWithText("contacts creation").assertExists()
    }

    @Test
    fun withContactsDoneEndsTheFlow() {
        // A name alone is no way to reach the owner: the contacts are still asked for.
        runBlocking { app.owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna")) }
        // Waits until the write can be read back, so the screen's first read already sees the
        // name.
        app.awaitUntil { app.owner.readOwnerContactInfo() != null }
        screens.show(rex)
        // With only a name stored, the screen still offers Add contacts.
        screens.compose.onNodeWithText("Add contacts").assertExists()
        // A phone number is added while the screen is open. The wait below gives the screen up to
        // 10 s to pick up the change and show the done text.
        runBlocking { app.owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna", phoneNumber = "+100200")) }
        screens.compose.waitUntil(10_000) { screens.compose.onAllNodesWithText("Now you can see where your pet is.").fetchSemanticsNodes().isNotEmpty() }
        screens.compose.onNodeWithText("Done").performClick()
        assertTrue(finished)
    }
}
