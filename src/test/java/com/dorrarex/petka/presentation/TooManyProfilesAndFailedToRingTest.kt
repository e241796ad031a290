/*
 * Shows each of two main-screen dialogs through ScreensHost, checks its title and text, taps OK,
 * and waits until the title is gone. The registrar hands the host both screen types with their
 * factories and serializers. The host's rules must be the test's JUnit rules so that its Compose
 * rule drives the dialogs.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.DialogScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.ScreenParams
import app.core.TooManyProfilesDialogParams
import app.core.TooManyProfilesDialogScreenFactory
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreenParams
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's too-many-profiles and failed-to-ring dialogs: shown with their texts, closed by their button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooManyProfilesAndFailedToRingTest {
    /** The two dialogs as the main screen registers them, by their factories. */
    private val registrar = object : NavigationRegistrar {
        // Registers both dialogs, each with its params class's serializer so the host can navigate
        // to it, and with null for the two last arguments.
        override fun NavigationBuilder.register() {
            registerScreen(TooManyProfilesDialogParams::class, TooManyProfilesDialogScreenFactory(), TooManyProfilesDialogParams.serializer(), null, null)
            registerScreen(FailedToRingOnTagDialogComponentScreenParams::class, DialogScreenFactory(), FailedToRingOnTagDialogComponentScreenParams.serializer(), null, null)
        }
    }
    /**
     * ScreensHost is given the param types it may open directly and the registrar that makes their
     * screens.
     */
    private val screens = ScreensHost(setOf(TooManyProfilesDialogParams::class, FailedToRingOnTagDialogComponentScreenParams::class), setOf(registrar))

    /**
     * The host's rules become JUnit rules, so Robolectric and Compose are set up around each test
     * before show is called.
     */
    @get:Rule val rules = screens.rules

    /**
     * The check shared by both dialogs: the dialog must render its title and text, and its OK
     * button must remove it.
     */
    private fun showThenClose(params: ScreenParams, title: String, text: String) {
        screens.show(params)
        val compose = screens.compose
        compose.onNodeWithText(title).assertExists()
        compose.onNodeWithText(text).assertExists()
        compose.onNodeWithText("OK").performClick()
        // Closing is not synchronous with the click, so the test polls for up to five seconds
        // until no node carries the title, instead of asserting at once.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * The limit of 10 passed in the params is the number the dialog's text must name.
     */
    @Test
    fun tooManyProfiles() = showThenClose(TooManyProfilesDialogParams(10), "Too many profiles", "You can add up to 10 pet profiles.")

    /**
     * The params are an object, so this dialog takes no arguments and its texts are fixed.
     */
    @Test
    fun failedToRing() = showThenClose(FailedToRingOnTagDialogComponentScreenParams, "Could not ring the tag", "Move closer to your pet and try again.")
}
