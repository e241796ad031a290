/*
 * Runs the first-run flow in a Robolectric host that renders Compose screens. The FRW root screen
 * is shown first, and its navigation host FrwRootGroup admits the welcome host, the MyK auth
 * screen and the steps screen, while the EULA screen is registered beside it. The welcome view
 * model and the root share one in-memory agreements store and one analytics object, so the test
 * can read back what was accepted and how often the flow started. The single test follows the
 * on-screen order: privacy link, EULA link and back, then continue, with waitForIdle before each
 * check that depends on navigation.
 */
package com.dorrarex.petka.presentation.frw

import android.app.Application
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsAnalyticsInteractor
import app.core.AgreementsViewModel2
import app.core.EulaAgreementComponentScreenFactory
import app.core.FrwAnalyticsInteractor
import app.core.FrwRootGroup
import app.core.FrwStepsScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.PermissionsComponentScreenFactory
import app.core.ScreenFactory2
import app.core.ScreenFactory3
import app.core.WebLinkHandler
import app.core.WelcomeHostScreenFactory
import app.core.WelcomeScreenFactory
import app.core.WelcomeScreenModule
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.presentation.AgreementsInMemory
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.tapLink
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootNavigationRegistrar
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import com.dorrarex.platform.components.myk.core.MykCore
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

/** First run: the welcome screen's links (EULA in the app, privacy policy in the browser); continuing accepts the agreements and goes on to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeTest {
    /**
     * Robolectric's application context: WebLinkHandler starts activities through it, and its
     * shadow records the Intent for the privacy policy link.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The agreements the user accepted, in memory. */
    private val accepted = mutableSetOf<Agreement>()
    /**
     * Wraps the accepted set, so anything accepted through the welcome view model shows up in
     * accepted for the final containsAll check.
     */
    private val agreements = AgreementsInMemory(accepted)
    /**
     * Incremented by start(), and the test expects exactly 1 once sign-in is reached.
     */
    private var frwStarted = 0
    /**
     * Collects every group passed to onReacceptDone, and the test expects it to stay empty after
     * continue.
     */
    private val reaccepted = mutableListOf<AgreementsGroup>()
    /**
     * One object implements both analytics interfaces, so the welcome view model and the flow
     * report into the same counters, and the callbacks the test does not check do nothing.
     */
    private val analytics = object : FrwAnalyticsInteractor, AgreementsAnalyticsInteractor {
        override fun start() { frwStarted++ }
        override fun reportDone() = Unit
        override fun onPushReacceptShown(agreementsGroup: AgreementsGroup) = Unit
        override fun onPushReacceptTap(agreementsGroup: AgreementsGroup) = Unit
        override fun onReacceptNeeded(agreementsGroup: AgreementsGroup) = Unit
        override fun onReacceptDone(agreementsGroup: AgreementsGroup) { reaccepted += agreementsGroup }
    }

    /** The account core over the native stand-in: a fresh, unregistered device. */
    private val myk by lazy { MykCore() }

    /** Stands for the sign-in screen. */
    private val signIn = ScreenFactory3 { context, _, _ ->
        object : BaseScreen(context) {
            // This text is what the test looks for after continue, to prove that navigation
            // reached the sign-in screen.
            @Composable override fun Render(modifier: Modifier) { Text("Sign-in stand-in") }
        }
    }

    /**
     * The myk interactor is read through a lambda, so the lazy MykCore is created only when the
     * view model first asks for it.
     */
    private val welcomeRegistrar = WelcomeScreenModule(
        WelcomeScreenFactory { AgreementsViewModel2(analytics, agreements, WebLinkHandler(app)) { myk.interactor } },
    )
    /**
     * Registers the FRW root with its own navigation host, FrwRootGroup, limited to the three
     * screen params classes listed inside.
     */
    private val frwRoot = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // ScreenFactory2 gets the same agreements store as the welcome view model and reads
            // the myk interactor lazily.
            registerScreen(FrwRootComponentScreenParams::class, ScreenFactory2(agreements) { myk.interactor },
                FrwRootComponentScreenParams.serializer(), FrwRootComponentScreenParams, "Frw root") {
                registerNavigationHost(FrwRootGroup, setOf(
                    com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams::class,
                    com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams::class,
                    com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams::class,
                ))
            }
            // EULA sits outside FrwRootGroup: the License Agreement link opens it, and
            // Common_backButton returns to welcome.
            registerScreen(EulaAgreementComponentScreenParams::class, EulaAgreementComponentScreenFactory(),
                EulaAgreementComponentScreenParams.serializer(), null, "Eula screen")
        }
    }
    /**
     * Each inner factory calls error("not opened"), so the test fails if the flow reaches the
     * steps or permissions screens instead of sign-in.
     */
    private val steps = FrwStepsScreenFactory(PermissionsComponentScreenFactory({ error("not opened") }, { error("not opened") })) { error("not opened") }
    /**
     * The first set holds the params passed to show below, and the second set holds the registrars
     * for every screen the test reaches.
     */
    private val screens = ScreensHost(
        setOf(FrwRootComponentScreenParams::class),
        setOf(frwRoot, welcomeRegistrar, FrwRootNavigationRegistrar(WelcomeHostScreenFactory(), signIn, steps)),
    )

    /**
     * Exposed as a JUnit rule, so the host's test rules wrap each test method.
     */
    @get:Rule val rules = screens.rules

    @Test
    fun linksThenContinueAcceptsAndGoesToSignIn() {
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithText("Welcome to Petka").assertExists()
        screens.png("welcome")

        // onNodeWithText matches this whole paragraph exactly by default, so any change in the
        // copy breaks both link taps.
        val details = "By tapping Continue, you accept the License Agreement and confirm that you have read the Privacy Policy."
        compose.onNodeWithText(details).tapLink(details, "Privacy Policy")
        // The policy opens outside the app: Robolectric hands back the next started activity, and
        // reading it removes it from the queue.
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // dataString doubles as the failure message, so the actual URL is shown when the check
        // fails; the !! throws if the Intent has no data.
        assertTrue(policy.dataString, policy.dataString!!.contains("target=privacypolicys"))

        compose.onNodeWithText(details).tapLink(details, "License Agreement")
        // Lets navigation to the EULA screen settle before its heading is checked, and substring =
        // true allows the heading to be part of longer text.
        compose.waitForIdle()
        compose.onNodeWithText("PETKA END USER LICENSE AGREEMENT", substring = true).assertExists()
        screens.png("welcome-eula")
        // Back closes the EULA screen, so the continue button is found on welcome again.
        compose.onNodeWithTag("Common_backButton").performClick()
        compose.waitForIdle()

        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Sign-in stand-in").assertExists()
        screens.png("welcome-continued")
        // Continue must have accepted every Agreement entry, as seen through the shared accepted
        // set.
        assertTrue(accepted.containsAll(Agreement.entries))
        // Start is reported once in total across welcome, the EULA detour and continue.
        assertEquals(1, frwStarted)
        assertEquals(emptyList<AgreementsGroup>(), reaccepted)
    }
}
