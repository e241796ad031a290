/*
 * Runs the app's root component under Robolectric and the Compose test rule to check which screen
 * it opens at start. One NavigationRegistry joins the root registrar, the welcome module and the
 * first-run registrar. startMain builds a NavigationEventQueue over that registry and a
 * PetkaRootComponent fed by MainActivity's eventChannel, then draws the component. Each test sets
 * its state before startMain: it touches the account core, or it calls finishFirstRun, which also
 * accepts every agreement and sets isFrwCompleted in prefs. Notification extras go through
 * handleIntentExtras and reach the screens in the main host's stack, which print the last intent
 * they got.
 */
package com.dorrarex.petka.presentation.petka_root

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.core.*
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.app_data_snackbar.error.AppDataSnackbarErrorVisuals
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootNavigationRegistrar
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.petka_root.content.*
import com.dorrarex.petka.presentation.petka_root.navigation.*
import com.dorrarex.platform.components.myk.core.MykCore
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.repository.NavigationRegistry
import ru.drabeno.core.navigation.screen.BaseScreen
import standin.myk.MykAccountServer

/**
 * MainActivity's root (PetkaRootComponent over PetkaRootComponentScreen): a fresh install opens the first-run wizard's
 * welcome; registered with the first run done it opens the main host; a notification tap handed to MainActivity is
 * routed to its screen. The main host's screens are stand-ins here (the screens' helpers' part).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same preferences instance is written by finishFirstRun and read by the root content
     * factory and the root view model.
     */
    private val prefs = AppPreferences2(app, Gson())
    /**
     * The account core is created lazily, on first access, so each test decides when it exists;
     * both finishFirstRun and the first test touch it before startMain.
     */
    private val myk by lazy { MykCore() }
    /** The agreements the user accepted, in memory (AgreementsInteractorImpl waits for the notifications' part). */
    private val accepted = mutableSetOf<Agreement>()
    /**
     * Only the four agreement queries are overridden, all read from accepted; every other member
     * is delegated to the object that unused returns.
     */
    private val agreements = object : AgreementsInteractor by unused<AgreementsInteractor>() {
        // With accepted empty, containsAll is false, so this returns true and a fresh install
        // counts as having changed, unaccepted required agreements.
        override fun areRequiredAgreementsChanged() = !accepted.containsAll(AgreementsGroup.REQUIRED_AGREEMENTS.includedAgreements)
        override fun areRequiredAgreementsAccepted() = !areRequiredAgreementsChanged()
        override fun isAgreementChanged(agreement: Agreement) = agreement !in accepted
        override fun isAgreementAccepted(agreement: Agreement) = agreement in accepted
    }
    /**
     * The same analytics object goes to both agreements view models the root builds.
     */
    private val agreementsAnalytics = unused<AgreementsAnalyticsInteractor>()
    /**
     * The calling state stays null and both calls return Unit at once, so the root never gets a
     * created pet to call.
     */
    private val calls = object : KtagsCallingInteractor {
        override val callingStateFlow = MutableStateFlow<CreatedPetData?>(null)
        override fun startKtagsCallsObserving() = Unit
        override fun endKtagCalling() = Unit
    }
    /**
     * The providers hand out the calls object above and an analytics object from unused.
     */
    private val calling = object : KtagCallingComponentFactory {
        override val providers = KtagCallingProviders({ calls }, { unused<KtagsCallingAnalytics>() })
    }
    /**
     * The only member overridden is geo observing, which returns at once; every other member comes
     * from unused.
     */
    private val location = object : LocationInfoInteractor by unused<LocationInfoInteractor>() {
        override suspend fun startTagsGeoObserving(scope: kotlinx.coroutines.CoroutineScope) = Unit
    }
    private val permissions = object : PermissionsInteractor by unused<PermissionsInteractor>() {
        override fun startObservingPermissionsStateForAnalytics() = Unit
    }

    /**
     * This key names the main host's child stack; registration ties it to the main and
     * notification-center params, so opening either lands in this stack.
     */
    private data object MainStack : NavigationHost
    /** A stand-in screen that shows its name and the last intent sent to it. */
    private fun standIn(name: String) = ScreenFactory3 { context, _, intents ->
        object : BaseScreen(context) {
            // stateIn with Eagerly collects the intents channel from the moment the screen is
            // built. It holds only the latest intent, starting at null, so Render shows the bare
            // name until an intent arrives.
            val last = intents.receiveAsFlow().stateIn(lifecycleScope, SharingStarted.Eagerly, null)
            @Composable override fun Render(modifier: Modifier) { Text("$name ${last.collectAsState().value ?: ""}") }
        }
    }
    private val mainHost = ScreenFactory3 { context, _, _ ->
        object : BaseScreen(context) {
            // The stack starts with MainComponentScreenParams as its only entry.
            val stack = childNavigationStack(MainStack) { listOf(MainComponentScreenParams) }
            // The "Main host" label sits above whichever child of the stack is active; the second
            // test looks for this label.
            @Composable override fun Render(modifier: Modifier) = Column { Text("Main host"); Children(stack) { it.instance.Render(Modifier) } }
        }
    }
    private val root = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // The root's content factory gets prefs, location, calling, a fresh agreements view
            // model per call, and the account interactor read lazily from myk.
            registerScreen(PetkaRootComponentScreenParams::class,
                PetkaRootContentFactory(prefs, location, calling, { AgreementsViewModel(agreements, agreementsAnalytics) }, { myk.interactor }),
                PetkaRootComponentScreenParams.serializer(), PetkaRootComponentScreenParams, "root", PetkaRootNavigationRegistrarRegister1)
            registerScreen(FrwRootComponentScreenParams::class, ScreenFactory2(agreements) { myk.interactor },
                FrwRootComponentScreenParams.serializer(), FrwRootComponentScreenParams, "Frw root", PetkaRootNavigationRegistrarRegister2)
            // The main host registers MainStack as a nested host inside its own registration
            // block.
            registerScreen(MainHostComponentScreenParams::class, mainHost, MainHostComponentScreenParams.serializer(), null, "main host") {
                registerNavigationHost(MainStack, setOf(MainComponentScreenParams::class, NotificationCenterComponentScreenParams::class))
            }
            registerScreen(MainComponentScreenParams::class, standIn("Main screen"), MainComponentScreenParams.serializer(), null, "main")
            registerScreen(NotificationCenterComponentScreenParams::class, standIn("Notification center"),
                NotificationCenterComponentScreenParams.serializer(), null, "notification center")
        }
    }
    /**
     * The welcome screen's agreements view model reads the same in-memory agreements that the
     * tests fill.
     */
    private val welcome = WelcomeScreenModule(WelcomeScreenFactory { AgreementsViewModel2(unused(), agreements, WebLinkHandler(app)) { myk.interactor } })
    /**
     * Any step of the first-run flow that reaches a lambda throwing "not opened" fails the test
     * with that message.
     */
    private val registry = NavigationRegistry(setOf(root, welcome, FrwRootNavigationRegistrar(WelcomeHostScreenFactory(), standIn("Sign-in"), FrwStepsScreenFactory(PermissionsComponentScreenFactory({ error("not opened") }, { error("not opened") })) { error("not opened") })))
    /**
     * Both sets are empty, so startMain draws the root with setContent rather than through
     * screens.show.
     */
    private val screens = ScreensHost(emptySet(), emptySet())
    @get:Rule val rules = screens.rules

    /** What MainActivity does once the app is ready: its root component over its event channel, drawn. */
    private fun startMain(extras: android.os.Bundle? = null): MainActivity {
        // The activity is only constructed, with no lifecycle calls; the tests use its
        // eventChannel and handleIntentExtras.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The component is built and set as content on the UI thread in one block.
        screens.compose.runOnUiThread {
            // Each start gets a new queue over the shared registry and its serializer.
            val navigation = NavigationEventQueue(registry, registry.serializer)
            // The component takes its lifecycle from the test rule's activity, not from the
            // MainActivity built above, and gets its events from that MainActivity's channel.
            val component = PetkaRootComponent(permissions, { PetkaRootViewModel({ myk.interactor }, navigation, prefs, unused(), agreements, agreementsAnalytics) }, DefaultComponentContext(screens.compose.activity.essentyLifecycle()), activity.eventChannel)
            // Extras are handled only after the component exists over the channel, so their event
            // is sent to the component being drawn.
            extras?.let(activity::handleIntentExtras)
            screens.compose.setContent { UiKitTheme(darkTheme = false) { component.Render(Modifier) } }
        }
        // This waits until composition settles, so the first screen is already drawn when the test
        // asserts.
        screens.compose.waitForIdle()
        return activity
    }

    /** The end of the first run as the app marks it: the device registered, then FRW_COMPLETED set. */
    private fun finishFirstRun() {
        val interactor = myk.interactor // the account core first: it starts a fresh account server
        // The account must exist on the server before signIn; getOrThrow makes a failed sign-in
        // fail the test here.
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        runBlocking { interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() }
        // Sign-in returning is not enough; this polls until the interactor reports a connection.
        ScreensTestApp().awaitUntil { interactor.isConnected() }
        // Adding every entry makes areRequiredAgreementsChanged false and
        // areRequiredAgreementsAccepted true.
        accepted += Agreement.entries
        prefs.isFrwCompleted = true
    }

    /**
     * This polls for up to 10,000 ms for any node containing the text; substring matching lets a
     * test match only the start of an intent's printed form.
     */
    private fun shows(text: String) = screens.compose.waitUntil(10_000) {
        screens.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun freshInstallShowsTheWelcome() {
        // Touching myk forces the lazy core into existence before start; with no account, an empty
        // accepted set and prefs left unset, the root opens the welcome.
        myk
        startMain()
        screens.compose.onNodeWithText("Welcome to Petka").assertExists()
        // The drawn welcome is saved as an image named start-fresh.
        screens.png("start-fresh")
    }

    @Test
    fun registeredWithFirstRunDoneShowsTheMainHost() {
        // finishFirstRun has to run before startMain, because the root reads the first-run flag
        // and the account state when it starts.
        finishFirstRun()
        startMain()
        screens.compose.onNodeWithText("Main host").assertExists()
        screens.compose.onNodeWithText("Welcome to Petka").assertDoesNotExist()
        // The root shows the screens' snackbars (the main host's app data error).
        SnackbarEvents.events.trySend(ShowEvent(AppDataSnackbarErrorVisuals({}, {})))
        // The snackbar arrives through the events channel, so shows polls instead of asserting at
        // once.
        shows("Could not load the app data")
    }

    @Test
    fun notificationTapsOpenTheirScreens() {
        finishFirstRun()
        // A lost-pet-spotted tap that carries a pet id; the main screen should get a
        // PetNotificationTapIntent whose text starts with notificationId=n-1.
        val activity = startMain(bundleOf("NOTIFICATION_TYPE_KEY" to NotificationType.LOST_PET_SPOTTED.value, "K_TAG_ID_KEY" to 7L,
            "PET_ID_KEY" to "pet-1", "NOTIFICATION_ID_KEY" to "n-1"))
        // The root waits for the first run and the registration in the view model's scope, then opens the screen.
        shows("Main screen PetNotificationTapIntent(notificationId=n-1")

        // A later tap reaches the running activity (onNewIntent) and goes the same way.
        screens.compose.runOnUiThread {
            // A battery-low tap with no pet id; the expected result is the notification center
            // opening in the main stack.
            activity.handleIntentExtras(bundleOf("NOTIFICATION_TYPE_KEY" to NotificationType.TAG_BATTERY_LOW.value, "K_TAG_ID_KEY" to 7L, "NOTIFICATION_ID_KEY" to "n-2"))
        }
        shows("Notification center")
    }
}
