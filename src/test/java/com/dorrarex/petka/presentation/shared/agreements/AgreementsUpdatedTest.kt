/*
 * Drives the agreement re-accept screens and the main host under Robolectric, with agreements kept
 * in an in-memory set that tests seed and inspect. AgreementsNavigationRegistrar supplies the
 * EULA, provision-updated and agreements-updated screens. Their view models share one
 * AgreementsInMemory and an analytics object that records each group passed to onReacceptDone. A
 * second registrar adds the real main-host factory, over an AppDataInteractor whose fetchState
 * stays false, and a text-only main screen. The first test starts with nothing accepted and opens
 * the agreements host. The second pre-accepts the required group so only the provision terms
 * remain, and the main host shows their sheet.
 */
package com.dorrarex.petka.presentation.shared.agreements

import android.app.Application
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsAnalyticsInteractor
import app.core.AgreementsUpdatedHostScreenFactory
import app.core.AgreementsUpdatedScreenFactory
import app.core.AgreementsUpdatedViewModel
import app.core.AppDataInteractor
import app.core.MainHostComponentScreenFactory
import com.dorrarex.petka.domain.user_attention.UserAttentionInteractorImpl
import app.core.EulaAgreementComponentScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.ProvisionUpdatedComponentScreenFactory
import app.core.ProvisionUpdatedViewModel
import app.core.ScreenFactory3
import app.core.WebLinkHandler
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.presentation.AgreementsInMemory
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.tapLink
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostViewModel
import com.dorrarex.petka.presentation.petka_root.content.PetkaRootNavigationRegistrarRegister3
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.navigation_registrar.AgreementsNavigationRegistrar
import com.dorrarex.petka.presentation.shared.agreements.provision_updated.ProvisionUpdatedComponentScreenParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Changed agreements: the EULA opens from the screen, accepting saves both groups and opens the
 * main screen; with the data-provision terms updated, the main host opens their sheet, which opens
 * help, and accepting closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgreementsUpdatedTest {
    /**
     * The application is used for link handling and, through shadowOf, to read the activities that
     * were started.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The agreements the user accepted, in memory: none of the changed ones yet. */
    private val accepted = mutableSetOf<Agreement>()
    /**
     * The tests read accepted afterwards to see which agreements accepting saved.
     */
    private val agreements = AgreementsInMemory(accepted)
    /**
     * Groups are recorded in the order onReacceptDone reports them; the other analytics callbacks
     * record nothing.
     */
    private val reaccepted = mutableListOf<AgreementsGroup>()
    private val analytics = object : AgreementsAnalyticsInteractor {
        override fun onPushReacceptShown(agreementsGroup: AgreementsGroup) = Unit
        override fun onPushReacceptTap(agreementsGroup: AgreementsGroup) = Unit
        override fun onReacceptNeeded(agreementsGroup: AgreementsGroup) = Unit
        override fun onReacceptDone(agreementsGroup: AgreementsGroup) { reaccepted += agreementsGroup }
    }

    /** The main host as the app registers it (its dialogs' host shows the sheet), over a stand-in main screen. */
    private val appData = object : AppDataInteractor by unused<AppDataInteractor>() {
        // fetchState holds false for the whole test; every other member comes from unused.
        override val fetchState = MutableStateFlow(false)
    }
    private val main = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // The main host gets its view model on MainScope and the shared agreements; its third
            // dependency throws if it is ever used.
            registerScreen(MainHostComponentScreenParams::class,
                MainHostComponentScreenFactory({ MainHostViewModel(appData, MainScope()) }, UserAttentionInteractorImpl(), { error("not used") }, agreements),
                MainHostComponentScreenParams.serializer(), null, "main host", PetkaRootNavigationRegistrarRegister3)
            // A text-only screen for the main params; tests check its label to confirm that
            // accepting navigated to it.
            registerScreen(MainComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) {
                    @Composable override fun Render(modifier: Modifier) = Text("Main screen stand-in")
                }
            }, MainComponentScreenParams.serializer(), null, "main")
        }
    }
    /**
     * The first set lists the params the tests show; the registrars supply those screens and the
     * main screen they lead to.
     */
    private val screens = ScreensHost(
        setOf(AgreementsUpdatedHostComponentScreenParams::class, ProvisionUpdatedComponentScreenParams::class, MainHostComponentScreenParams::class),
        setOf(
            AgreementsNavigationRegistrar(
                EulaAgreementComponentScreenFactory(),
                ProvisionUpdatedComponentScreenFactory { ProvisionUpdatedViewModel(WebLinkHandler(app), agreements, analytics) },
                AgreementsUpdatedHostScreenFactory(),
                AgreementsUpdatedScreenFactory { AgreementsUpdatedViewModel(WebLinkHandler(app), agreements, analytics) },
            ),
            main,
        ),
    )

    @get:Rule val rules = screens.rules
    /**
     * A getter, so each use reads the compose rule from screens.
     */
    private val compose get() = screens.compose

    @Test
    fun reacceptChangedAgreements() {
        // With accepted empty, the host opens the screen for the changed required agreements.
        screens.show(AgreementsUpdatedHostComponentScreenParams)
        compose.onNodeWithText("Our agreements have changed").assertExists()
        screens.png("agreements-updated")

        val details = "By tapping the button, you accept the License Agreement and confirm that you have read the Privacy Policy."
        // tapLink taps the "License Agreement" span inside the details text, which opens the EULA.
        compose.onNodeWithText(details).tapLink(details, "License Agreement")
        compose.waitForIdle()
        compose.onNodeWithText("PETKA END USER LICENSE AGREEMENT", substring = true).assertExists()
        // The EULA's back button returns to the changed-agreements screen before accepting.
        compose.onNodeWithTag("Common_backButton").performClick()
        compose.waitForIdle()

        compose.onNodeWithText("Accept and continue").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Main screen stand-in").assertExists()
        // Accepting fills the shared set with every agreement, including the provision ones, yet
        // analytics reports only the required group once.
        assertTrue(accepted.containsAll(Agreement.entries))
        assertEquals(listOf(AgreementsGroup.REQUIRED_AGREEMENTS), reaccepted)

        // Both groups accepted: the main host asks nothing more.
        compose.onNodeWithText("Data provision terms updated").assertDoesNotExist()
    }

    @Test
    fun mainHostAsksToAcceptTheUpdatedProvisionTerms() {
        // Seeding the required group leaves only the information-provision terms unaccepted.
        accepted += AgreementsGroup.REQUIRED_AGREEMENTS.includedAgreements
        screens.show(MainHostComponentScreenParams)
        // The main host raises the sheet asynchronously, so this waits up to 5,000 ms for its
        // title.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Data provision terms updated").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Data provision terms updated").assertExists()
        screens.png("provision-updated")
        val text = "The terms on how the app sends data have changed. Learn more"
        // The unmerged tree is needed to find the text node inside the sheet.
        compose.onNodeWithText(text, useUnmergedTree = true).tapLink(text, "Learn more")
        val help = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        // The help link must open as ACTION_VIEW with a URL containing target=onlinehelp; the URL
        // is the failure message.
        assertTrue(help.dataString, help.dataString!!.contains("target=onlinehelp"))

        compose.onNodeWithText("Accept").performClick()
        // Accepting closes the sheet asynchronously, so this waits until its title is gone before
        // checking analytics.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Data provision terms updated").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(AgreementsGroup.INFORMATION_PROVISION), reaccepted)
        compose.onNodeWithText("Main screen stand-in").assertExists()
    }
}
