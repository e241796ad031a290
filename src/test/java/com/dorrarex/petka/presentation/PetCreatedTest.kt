/*
 * Checks that the done screen's connect button opens tag connection for the newly created pet. The
 * host accepts only the pet creation host's params. The pet creation registrar and a shared
 * registrar are combined. The shared registrar's tag-connection factory is replaced by a screen
 * that only prints the pet's name, and its other factory throws if reached. The test skips the
 * form by opening PetCreationDoneParams directly on the host's navigator. It then clicks the
 * connect button and waits for the printed name.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.core.ContextProvider
import app.core.CreatedPetData
import app.core.KTagConnectionScreenParams
import app.core.NotificationsInteractor
import app.core.PetCreationDoneParams
import app.core.PetCreationHostScreenFactory
import app.core.PetCreationScreenFactory
import app.core.PetCreationScreenFactory2
import app.core.PetFormDependencies
import app.core.PetFormFactory
import com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationNavigationRegistrar
import com.dorrarex.petka.presentation.shared.navigation_registrar.SharedComponentsNavigationRegistrar
import javax.inject.Provider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * "The profile is created": its button opens the tag connection for the new pet inside the pet
 * creation's host, as the pet creation's and the shared registrars join them (the tag connection's
 * flow itself is KtagConnectionFlowTest's: here a plain screen naming the pet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetCreatedTest {
    private val app = ScreensTestApp()
    /**
     * The form factory needs only the pets interactor; the other three providers yield no-op
     * proxies.
     */
    private val forms = PetFormFactory(
        PetFormDependencies(Provider { app.pets }, Provider { unused<ContextProvider>() }, Provider { unused<NotificationsInteractor>() }, Provider { unused<PetCreateOrEditAnalytics>() }),
    )
    private val screens = ScreensHost(
        setOf(PetCreationHostComponentScreenParams::class),
        setOf(
            PetCreationNavigationRegistrar(PetCreationHostScreenFactory(), PetCreationScreenFactory(forms), PetCreationScreenFactory2()),
            SharedComponentsNavigationRegistrar({ context, params, _ ->
                object : BaseScreen(context) {
                    // The cast fails the test if this factory is handed params other than
                    // KTagConnectionScreenParams. The name shown, "Rex", comes from the
                    // CreatedPetData opened in the test.
                    @Composable override fun Render(modifier: Modifier) = Text("Connecting a tag to ${(params as KTagConnectionScreenParams).petData.name}")
                }
            }, { _, _, _ -> error("not opened") }),
        ),
    )

    @get:Rule val rules = screens.rules

    @Test
    fun continueOpensTheTagConnectionForTheNewPet() {
        // Shows the pet creation host with its form; the done screen is pushed on top of it next.
        screens.show(PetCreationHostComponentScreenParams)
        // The form has saved the pet: the host shows the done screen.
        screens.compose.runOnUiThread { screens.host.navigator.open(PetCreationDoneParams(CreatedPetData("7", "Rex"))) }
        screens.compose.onNodeWithTag("PetCreationDone_connectATag").performClick()
        // Waits up to 5 000 ms for the replacement screen, which appears only if the click
        // navigated through the shared registrar's tag-connection factory.
        screens.compose.waitUntil(5_000) { screens.compose.onAllNodesWithText("Connecting a tag to Rex").fetchSemanticsNodes().isNotEmpty() }
    }
}
