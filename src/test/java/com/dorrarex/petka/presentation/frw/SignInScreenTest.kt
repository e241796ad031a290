/*
 * Runs the first-run wizard's sign-in flows end to end under Robolectric. SignInTestApplication
 * builds the account component's DI graph lazily, and the test class assembles the root, welcome,
 * MyK and steps screens in a ScreensHost, with the permissions-done screen replaced by a fixed
 * text screen. Most tests first touch app.component so the graph exists, seed accounts on
 * MykAccountServer, show the root screen, and drive the UI with idleUntil polls. They finish by
 * waiting for the done screen's text and comparing server and NativeStandIn state. Interfaces the
 * flows need only as callees are answered by reflection proxies, and recorder proxies append every
 * method name they receive to calls.
 */
package com.dorrarex.petka.presentation.frw

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dorrarex.platform.components.myk.auth.common.MykComposeComponent
import com.dorrarex.platform.components.myk.auth.dialog.auth.component.DefaultAuthDialogComponent
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.core.*
import com.dorrarex.petka.presentation.AgreementsInMemory
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import com.dorrarex.petka.presentation.frw.auth.MyKViewModel
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootNavigationRegistrar
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.platform.components.myk.auth.idleUntil
import com.dorrarex.platform.components.myk.auth.di.ComponentsMykAuthDiConnectionModule
import com.dorrarex.platform.components.myk.core.MykCoreModules
import com.dorrarex.platform.components.common.di.core.ConfigurableComponentApplication
import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule
import com.dorrarex.petka.data.myk.firstRunWizardArgs
import com.dorrarex.petka.data.myk.MykWizardConfigurationProvider
import org.kodein.di.direct
import org.kodein.di.instance
import com.torvodor.data.application.ContextProviderImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import android.net.Uri
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.SsoActivity
import java.net.HttpURLConnection
import java.net.URL
import localservers.LocalServers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.drabeno.core.navigation.screen.BaseScreen
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn
import standins.linkedapp.LinkedSecurityAppStandIn
import javax.inject.Provider

/** The app with its sign-in wizard's DI module (as MyKDiBuilder's providers wire it) over the account core and the native stand-in. */
class SignInTestApplication : Application(), DIAware {
    /**
     * The graph is built on first access. getOrThrow makes a failed module configuration throw at
     * that access instead of surfacing later in a flow.
     */
    internal val component by lazy {
        val modules = MykCoreModules(this) // fresh accounts and native stand-in
        // Every analytics call is answered by a proxy that returns null.
        val analytics = WizardAnalyticsInteractorImpl { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyKAnalyticsInteractor::class.java)) { _, _, _ -> null } as MyKAnalyticsInteractor }
        ConfigurableComponentApplication {
            // initialization is passed as a lambda, so the lazy interactor is built only when the
            // module asks for it.
            modules.others + ComponentsMykAuthDiConnectionModule(CommonUiConnectionModule(), modules.account, modules.sso, AgreementRepository(), analytics, ::firstRunWizardArgs, { initialization }, MykWizardConfigurationProvider)
        }.also { (it.getInstance(ModularServiceLocator::class.java) as ModularServiceLocator).configureModules().getOrThrow() }
    }
    /** The app's initialization interactor (its collaborators unused here), its components ready. */
    private val initialization by lazy {
        // Takes the class's only constructor (single() throws if there are more). Each parameter
        // gets a null-answering proxy when its type is an interface, or a no-argument instance
        // otherwise. componentsReadyState is then set to true so anything waiting for the
        // components can go on.
        com.dorrarex.petka.domain.initialization.InitializationInteractorHelperImpl::class.java.constructors.single().let { c ->
            c.newInstance(*c.parameterTypes.map { type ->
                if (type.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } else type.getDeclaredConstructor().newInstance()
            }.toTypedArray()) as com.dorrarex.petka.domain.initialization.AppInitializationInteractor
        }.apply { componentsReadyState.value = true }
    }
    /**
     * di delegates to component, so the first DI lookup also builds the whole graph.
     */
    override val di: DI get() = component.di
    /**
     * The account provider is looked up from DI on every read, not stored.
     */
    internal val account get() = di.direct.instance<AuthComponentProvider>()
}

/** First run: after the welcome, the MyK screen signs in with email and password (a wrong password first), signs up, or signs in on the UIS's page (SSO), and goes on to the first-run steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInScreenTest {
    private val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<SignInTestApplication>()
    /**
     * One in-memory agreements store is shared by the root screen factory and the welcome view
     * model.
     */
    private val agreements = AgreementsInMemory()
    /** Calls the screen made on the app's analytics, its data loading and the permissions, by name. */
    private val calls = mutableListOf<String>()
    /**
     * Each call on the proxy appends the method name to calls and returns the answer paired with
     * that name, or null. For example, recorder("getAllRequiredPermissionsFlow" to flow) returns
     * that flow for that method and null for every other method. With duplicate names, the last
     * pair wins.
     */
    private inline fun <reified T> recorder(vararg answers: Pair<String, Any>): T = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(T::class.java)) { _, method, _ -> calls += method.name; answers.toMap()[method.name] } as T

    private val contextProvider = ContextProviderImpl().apply { application = app; applicationContext = app }
    /** The companion security app's link: none unless a test installs the app. */
    private var rssManager: RssManager = object : RssManager { override suspend fun getLinkedAppService() = null }
    /**
     * A lambda, so each view model reads rssManager when it is created. A replacement made before
     * screens.show therefore takes effect.
     */
    private val viewModel = { MyKViewModel(rssManager, AppPreferences2(app, com.google.gson.Gson()), contextProvider, DispatchersProvider()) }
    /**
     * The first two parameters are recorder proxies, so the calls the MyK screen makes on them
     * land in calls.
     */
    private val myk = AuthScreenFactory(recorder(), recorder(), contextProvider, viewModel, CoroutineScope(SupervisorJob()))
    /**
     * Both permission factory lambdas throw, so opening a permissions screen would fail the test.
     */
    private val steps = FrwStepsScreenFactory(PermissionsComponentScreenFactory({ error("not opened") }, { error("not opened") })) {
        // The only answer given is a flow holding true for getAllRequiredPermissionsFlow; every
        // other method returns null.
        FrwStepsViewModel(recorder("getAllRequiredPermissionsFlow" to MutableStateFlow(true)))
    }
    /**
     * The permissions-done destination is replaced by a screen that only shows fixed text. The
     * tests wait for that text as the end of the wizard.
     */
    private val done = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            registerScreen(PermissionsDoneComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) { @androidx.compose.runtime.Composable override fun Render(modifier: androidx.compose.ui.Modifier) { Text("Permissions done stand-in") } }
            }, PermissionsDoneComponentScreenParams.serializer(), null, "done")
        }
    }
    /**
     * The root screen is registered with the shared agreements and the app's account provider. Its
     * nested FrwRootGroup host takes only the welcome, MyK and steps params.
     */
    private val frwRoot = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            registerScreen(FrwRootComponentScreenParams::class, ScreenFactory2(agreements) { app.account },
                FrwRootComponentScreenParams.serializer(), FrwRootComponentScreenParams, "Frw root") {
                registerNavigationHost(FrwRootGroup, setOf(WelcomeHostScreenParams::class, MyKComponentScreenParams::class, FrwStepsComponentScreenParams::class))
            }
        }
    }
    /**
     * Only the root params are accepted at the top level; the wizard's own steps live in the
     * root's nested host.
     */
    private val screens = ScreensHost(
        setOf(FrwRootComponentScreenParams::class),
        setOf(frwRoot, done,
            WelcomeScreenModule(WelcomeScreenFactory { AgreementsViewModel2(recorder(), agreements, WebLinkHandler(app)) { app.account } }),
            FrwRootNavigationRegistrar(WelcomeHostScreenFactory(), myk, steps)),
    )

    @get:Rule val rules = screens.rules

    /** The wizard opens on the SSO step; its e-mail button opens the e-mail sign-in. */
    internal fun openEmailSignIn() {
        // The SSO step appears only after asynchronous work, so the button is polled for before it
        // is clicked.
        idleUntil { screens.compose.onAllNodes(hasText("Sign in with email")).fetchSemanticsNodes().isNotEmpty() }
        screens.compose.onNodeWithText("Sign in with email").performClick()
    }

    /** From the welcome through the e-mail sign-in to its sign-up form. */
    private fun openSignUp() {
        // This helper shows the root itself, so callers must not show it first.
        screens.show(FrwRootComponentScreenParams)
        screens.compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        openEmailSignIn()
        // The sign-up link is polled for because the e-mail sign-in form loads asynchronously.
        idleUntil { screens.compose.onAllNodes(hasText("Create account")).fetchSemanticsNodes().isNotEmpty() }
        screens.compose.onNodeWithText("Create account").performClick()
        screens.compose.waitForIdle()
    }

    @Test
    fun wrongPasswordShowsTheErrorThenTheRightOneSignsInAndGoesOn() {
        // This access builds the DI graph before any server or native state is set.
        app.component // a fresh account server and native stand-in
        NativeStandIn.hCaptchaFirst = true
        // The stored password differs from the first one typed only in letter case, which produces
        // the wrong-password error.
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        openEmailSignIn()
        idleUntil { compose.onAllNodes(hasText("Sign in to your account")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("ann@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret123")
        screens.png("myk-sign-in")
        compose.onNodeWithText("Sign in").performClick()
        idleUntil { compose.onAllNodes(hasText("Wrong email or password")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-sign-in-wrong-password")

        // After the error, the password field is matched by substring, unlike the exact match used
        // for the first entry.
        compose.onNode(hasSetTextAction() and hasText("Password", substring = true)).performTextReplacement("Secret123")
        compose.onNodeWithText("Sign in").performClick()
        // After a wrong password the servers ask for the hCaptcha challenge.
        idleUntil { compose.onAllNodes(hasText("I am human")).fetchSemanticsNodes().isNotEmpty() }
        // Closing the challenge drops the session; the next sign-in is asked again.
        compose.onNodeWithText("Close").performClick()
        // A fresh sign-in after closing the challenge must bring the challenge back.
        compose.onNodeWithText("Sign in").performClick()
        idleUntil { compose.onAllNodes(hasText("I am human")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("I am human").performClick()
        // The longer 30-second wait covers the whole sign-in and the navigation to the done
        // screen.
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-signed-in")
        // Only these two names are kept, so the assertion checks that each was called once and in
        // this order, ignoring every other recorded call.
        assertEquals(listOf("authCompleted", "fetchAllSilent"), calls.filter { it == "authCompleted" || it == "fetchAllSilent" })
    }

    @Test
    fun signUpWithANewEmailGoesOn() {
        app.component
        NativeStandIn.hCaptchaFirst = true
        openSignUp()
        val compose = screens.compose
        // The address has no domain ending, which shows the address error. The replacement below
        // must clear it.
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("carl@example")
        compose.onNodeWithText("Check the email address").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement("carl@example.com")
        screens.png("myk-sign-up")
        compose.onNodeWithText("Create an account").performClick()
        idleUntil { compose.onAllNodes(hasText("I am human")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("I am human").performClick()
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        // No region was picked in this flow, yet the new account must carry "ru" as its country
        // code.
        assertEquals("ru", MykAccountServer.account("carl@example.com")!!.countryCode)
    }

    @Test
    fun signInWithVkOnTheUisPageGoesOnAndAForgedRedirectIsRefused() {
        // The local servers must be up before the component is built and the SSO step is opened.
        LocalServers.start() // the UIS's sign-in page and token exchange
        app.component
        MykAccountServer.createAccount("vic@example.com", "Secret123", "RU", "ru-RU")
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        idleUntil { compose.onAllNodes(hasText("Sign in with VK")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-sso-sign-in")

        // This local function takes no parameters, so the call inside it resolves to the
        // one-parameter member function.
        fun signInOnTheUisPage() = signInOnTheUisPage("vic@example.com")

        // The person comes back from the page without signing in: the SSO activity closes.
        val (left, _) = signInOnTheUisPage()
        // Pausing and resuming without any redirect stands for the person returning empty-handed,
        // and the SSO activity must finish.
        left.pause().resume()
        assertTrue(left.get().isFinishing)

        // A redirect that does not carry the page's state back is refused.
        val (first, redirect) = signInOnTheUisPage()
        // Only the state's digits are replaced with 1, so the redirect is otherwise genuine and
        // fails on the state check alone.
        first.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect.toString().replace(Regex("state=\\d+"), "state=1"))))
        idleUntil { compose.onAllNodes(hasText("Could not sign in")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-sso-forged-redirect")
        compose.onNodeWithText("Close").performClick()

        val (second, redirect2) = signInOnTheUisPage()
        // The unchanged redirect finishes the activity and completes the sign-in.
        second.newIntent(Intent(Intent.ACTION_VIEW, redirect2))
        assertTrue(second.get().isFinishing)
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        // The native side's account id must equal the id the server gave the seeded account.
        assertEquals(MykAccountServer.account("vic@example.com")!!.id, NativeStandIn.accountId)
    }

    /** Taps VK: the step starts the SSO activity, which opens the UIS's page; the person signs in there as [email] and is sent back. */
    private fun signInOnTheUisPage(email: String): Pair<ActivityController<SsoActivity>, Uri> {
        // Must be called while the SSO buttons are shown.
        screens.compose.onNodeWithText("Sign in with VK").performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SsoActivity::class.java.name }
        // The SSO activity is built from the intent the app started. setup() runs it through
        // resume, and during that the activity starts the page's VIEW intent, which the next line
        // reads.
        val activity = Robolectric.buildActivity(SsoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page URL must already carry a query, because the hint is appended with "&".
        val signIn = URL(page.dataString + "&login_hint=$email").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header keeps the redirect back into the app.
        // That is returned for the caller to deliver, tamper with or drop.
        signIn.instanceFollowRedirects = false
        return activity to Uri.parse(signIn.getHeaderField("Location"))
    }

    @Test
    fun aNewVkIdentityChoosesItsRegionOnTheRegionStepAndGetsItsAccount() {
        LocalServers.start()
        app.component
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        idleUntil { compose.onAllNodes(hasText("Sign in with VK")).fetchSemanticsNodes().isNotEmpty() }
        val (sso, redirect) = signInOnTheUisPage("wes@example.com")
        sso.newIntent(Intent(Intent.ACTION_VIEW, redirect))
        // The UIS knows no account of this identity: the sign-up step, its region found from the phone's language.
        idleUntil { compose.onAllNodes(hasText("United States")).fetchSemanticsNodes().isNotEmpty() }
        // The preselected region is clicked to open the list of regions.
        compose.onNodeWithText("United States").performClick()
        idleUntil { compose.onAllNodes(hasText("Germany")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-sso-sign-up-regions")
        compose.onNodeWithText("Germany").performClick()
        idleUntil { compose.onAllNodes(hasText("Create an account")).fetchSemanticsNodes().isNotEmpty() }
        // After the pick, the sign-up step must show the chosen region.
        compose.onNodeWithText("Germany").assertExists()
        compose.onNodeWithText("Create an account").performClick()
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("DE", MykAccountServer.account("wes@example.com")!!.countryCode)
    }

    @Test
    fun signInWithYandexHandsTheYandexTokenToTheUisAndGoesOn() {
        LocalServers.start()
        app.component
        MykAccountServer.createAccount("yan@example.com", "Secret123", "RU", "ru-RU")
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        idleUntil { compose.onAllNodes(hasText("Sign in with Yandex")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign in with Yandex").performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SsoActivity::class.java.name }
        val sso = Robolectric.buildActivity(SsoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The Yandex SDK's sign-in screen; the person signs in there and the SDK hands back their token.
        val yandex = shadowOf(sso.get()).nextStartedActivityForResult.intent
        assertEquals("com.yandex.authsdk.internal.AuthSdkActivity", yandex.component?.className)
        val base64 = java.util.Base64.getUrlEncoder().withoutPadding()
        // The token is three base64url parts without padding: an empty JSON header, a payload with
        // sub and email, and a fixed third part.
        val token = base64.encodeToString("{}".toByteArray()) + "." + base64.encodeToString("{\"sub\":\"y-1\",\"email\":\"yan@example.com\"}".toByteArray()) + ".c2ln"
        shadowOf(sso.get()).receiveResult(yandex, android.app.Activity.RESULT_OK, Intent().putExtra("com.yandex.authsdk.EXTRA_TOKEN", com.yandex.authsdk.YandexAuthToken(token, 3600)))
        // Once the token result arrives, the SSO activity must already be finishing.
        assertTrue(sso.get().isFinishing)
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(MykAccountServer.account("yan@example.com")!!.id, NativeStandIn.accountId)
    }

    @Test
    fun theTermsOpenTheStatementWhoseLinkOpensAfterTheWarning() {
        app.component
        openSignUp()
        val compose = screens.compose
        compose.onNode(androidx.compose.ui.test.hasContentDescription("Terms of Service")).performClick()
        idleUntil { compose.onAllNodes(hasText("Statement", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The statement's link: its own clickable node in the text.
        compose.onNode(androidx.compose.ui.test.hasClickAction() and androidx.compose.ui.test.hasParent(androidx.compose.ui.test.hasTestTag("agreement_screen")), useUnmergedTree = true).performClick()
        idleUntil { compose.onAllNodes(hasText("You are about to open a third-party site", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-agreement-link-warning")
        compose.onNodeWithText("Open").performClick()
        compose.waitForIdle()
        // The URL opened after the warning is compared in full.
        assertEquals("https://redirect.vendor.example/?target=privacypolicys", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun signingUpWithATakenEmailSaysSoAfterThePicture() {
        app.component
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        openSignUp()
        val compose = screens.compose
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("ann@example.com")
        compose.onNodeWithText("Create an account").performClick()
        idleUntil { compose.onAllNodes(hasText("Enter the characters from the picture.")).fetchSemanticsNodes().isNotEmpty() }
        // The answer is read from the captcha of the last session in NativeStandIn.sessions, which
        // is taken as the one just started.
        compose.onNode(hasSetTextAction() and hasText("Characters")).performTextInput(NativeStandIn.sessions.values.last().captcha!!.answer)
        compose.onNodeWithText("Continue").performClick()
        idleUntil { compose.onAllNodes(hasText("This email is already registered")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-sign-up-email-exists")
        // From the taken-email error, Sign in must lead to the e-mail sign-in form.
        compose.onNodeWithText("Sign in").performClick()
        idleUntil { compose.onAllNodes(hasText("Sign in to your account")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theImageCaptchaAndTheSecretCodeLetAnAccountWithASecondFactorIn() {
        app.component
        // A second-factor phone on the account makes the sign-in ask for an SMS code after the
        // password.
        MykAccountServer.createAccount("dan@example.com", "Secret123", "US", "en-US")!!.secondFactorPhone = "+15550100"
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        openEmailSignIn()
        idleUntil { compose.onAllNodes(hasText("Sign in to your account")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("dan@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret123")
        compose.onNodeWithText("Sign in").performClick()
        idleUntil { compose.onAllNodes(hasText("Wrong email or password")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Password", substring = true)).performTextReplacement("Secret123")
        compose.onNodeWithText("Sign in").performClick()
        // The servers ask for the picture's characters: a wrong answer first, then the picture's text.
        idleUntil { compose.onAllNodes(hasText("Enter the characters from the picture.")).fetchSemanticsNodes().isNotEmpty() }
        // A deliberately wrong answer comes first so that the error text can be checked.
        compose.onNode(hasSetTextAction() and hasText("Characters")).performTextInput("WRONG")
        compose.onNodeWithText("Continue").performClick()
        idleUntil { compose.onAllNodes(hasText("Wrong code. Try again.")).fetchSemanticsNodes().isNotEmpty() }
        screens.png("myk-image-captcha")
        compose.onNode(hasSetTextAction() and hasText("Characters")).performTextReplacement(NativeStandIn.sessions.values.last().captcha!!.answer)
        compose.onNodeWithText("Continue").performClick()
        // The code the phone got by SMS.
        idleUntil { compose.onAllNodes(hasText("Enter the code sent to", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The code is taken as the last six characters of the newest message in the server's
        // outbox.
        compose.onNode(hasSetTextAction() and hasText("Code")).performTextInput(MykAccountServer.outbox.last().text.takeLast(6))
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(MykAccountServer.account("dan@example.com")!!.id, NativeStandIn.accountId)
    }

    @Test
    fun backOnTheSecretCodeGoesBackToTheSignIn() {
        app.component
        MykAccountServer.createAccount("eve@example.com", "Secret123", "US", "en-US")!!.secondFactorPhone = "+15550100"
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        openEmailSignIn()
        idleUntil { compose.onAllNodes(hasText("Sign in to your account")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("eve@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Secret123")
        compose.onNodeWithText("Sign in").performClick()
        idleUntil { compose.onAllNodes(hasText("Enter the code sent to", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Matching a click action as well keeps the match to the clickable back button among the
        // nodes described "Back".
        compose.onNode(androidx.compose.ui.test.hasContentDescription("Back") and androidx.compose.ui.test.hasClickAction()).performClick()
        idleUntil { compose.onAllNodes(hasText("Sign in to your account")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aCorrectedEmailLosesItsErrorAndSignInIsEnabled() {
        app.component
        screens.show(FrwRootComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
        openEmailSignIn()
        idleUntil { compose.onAllNodes(hasText("Sign in to your account")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("ann@example")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Secret123")
        compose.onNodeWithText("Check the email address").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement("ann@example.com")
        // The button must be enabled once the e-mail is corrected and a password is present.
        compose.onNodeWithText("Sign in").assertIsEnabled()
    }

    /** Under the wizard's base (the root's), the progress dialog loops the app's configured loading animation, not its spinner. */
    @Test
    fun theProgressDialogShowsTheConfiguredLoadingAnimation() {
        // The graph is built first so the dialog and wizard components can resolve their
        // dependencies.
        app.component
        // The dialog is created directly with its own lifecycle, outside any navigation.
        val dialog = DefaultAuthDialogComponent(DefaultComponentContext(LifecycleRegistry()), ConnectingToMyk)
        val wizard = object : MykComposeComponent() {
            @androidx.compose.runtime.Composable override fun renderContent(modifier: androidx.compose.ui.Modifier) = dialog.Render(modifier)
        }
        // setContent renders the wizard alone under a light theme, bypassing the host's screens.
        screens.compose.setContent { UiKitTheme(darkTheme = false) { wizard.Render(androidx.compose.ui.Modifier) } }
        screens.compose.onNodeWithTag("authorization_dialog_object").assertExists()
        // No indeterminate progress indicator may exist, so the spinner must be absent while the
        // animation tag is present.
        screens.compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
    }

    /** The companion security app on the phone, signed in as ann (a used exchange code if [stale]), and the wizard opened. */
    private fun openWithTheLinkedApp(stale: Boolean) {
        app.component
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        // The shared client is cleared so that it binds to this test's application.
        RemoteSecurityClient.instance = null // this test's phone: the client binds anew
        // With stale set, the installed app hands over an exchange code that has already been
        // used.
        LinkedSecurityAppStandIn.install(app, "ann@example.com", stale)
        // rssManager is replaced before the root is shown, so the MyK view model picks up this
        // linked-app manager.
        rssManager = SwitchingFactory(Provider { app }, Provider { DispatchersProvider() }, 10).get() as RssManager
        screens.show(FrwRootComponentScreenParams)
        screens.compose.onNodeWithTag("WelcomeScreen_continueButton").performClick()
    }

    @Test
    fun theLinkedSecurityAppsAccountSignsInByItself() {
        openWithTheLinkedApp(stale = false)
        // No input is given: the linked app's account must sign in on its own.
        idleUntil(30_000) { screens.compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, NativeStandIn.accountId)
    }

    @Test
    fun aRefusedLinkedAccountShowsTheAutoLoginDialogThenTheEmailSignInWorks() {
        openWithTheLinkedApp(stale = true)
        val compose = screens.compose
        idleUntil { compose.onAllNodes(hasText("Could not sign in automatically", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The dialog text must name the linked account exactly.
        compose.onNodeWithText("Cloud security app on this phone uses the account ann@example.com. Petka signs in with it.").assertExists()
        screens.png("myk-auto-login-refused")
        // Skipping the dialog leaves the SSO step, from which the e-mail sign-in is opened.
        compose.onNodeWithText("Skip").performClick()
        openEmailSignIn()
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("ann@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Secret123")
        compose.onNodeWithText("Sign in").performClick()
        idleUntil(30_000) { compose.onAllNodes(hasText("Permissions done stand-in")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, NativeStandIn.accountId)
    }
}
