package com.dorrarex.platform.components.myk.auth

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.core.AccessTokenInfo
import app.core.AuthEventTracker
import app.core.LicenseSource
import app.core.YandexAuthViewModel
import app.core.MykUrlInteractor
import app.core.NetworkListenerDispatcher
import app.core.NetworkServiceGateway
import app.core.OpenSsoProvider
import app.core.PortalRequest
import app.core.SsoFinish
import app.core.SsoLoginViewModel
import app.core.SsoSignInArgs
import app.core.SsoSignUpNav
import app.core.SsoUisErrorEvent
import app.core.UisSettings
import app.core.WebLoginCallbacks
import app.core.WebLoginInteractor
import app.core.WebSsoSettings
import app.core.YandexSsoSettings
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule
import com.dorrarex.platform.components.myk.auth.sso.di.SsoDiConnectionModule
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.factory
import org.kodein.di.instance
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.WebStateMapper
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.YandexStateMapper
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInStoreImpl
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.myk.auth.sso.web.impl.WebLoginCallbacksImpl
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

/** The SSO sign-in step with the web sign-in: the UIS's providers, its sign-in page and redirect, then the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoSignInWizardTest {
    private val wizard = Wizard()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /** The web sign-in as the SSO module binds it. */
    private val sso = LocalServers.start().let {
        val android = AndroidDiConnectionModule { context }
        // The SSO module gets default UIS, web and Yandex settings, plus a lambda that returns a
        // new CoroutineScope on the IO dispatcher whenever the module calls it.
        val module = SsoDiConnectionModule(ComponentsCommonNetworkDiConnectionModule(android, CommonServiceDiConnectionModule()), android,
            UisSettings(), WebSsoSettings(), YandexSsoSettings()) { CoroutineScope(Dispatchers.IO) }
        DI { import(module.module) }.direct
    }
    /**
     * The cast fails with ClassCastException if the graph binds another type; the test needs the
     * concrete view model for webStates and authorizationUrl.
     */
    private val web = sso.instance<WebLoginInteractor>() as SsoLoginViewModel
    /**
     * This is a function rather than a property because owner is declared further down, and
     * initializers run in declaration order. Each call builds new callbacks from the graph's
     * factory for owner.
     */
    private fun redirectHandler() = sso.factory<LifecycleOwner, WebLoginCallbacks>()(owner) as WebLoginCallbacksImpl
    /**
     * The LicenseSource throws if it is ever asked, and the MykUrlInteractor always returns a
     * failure. The flows tested here are expected to need neither.
     */
    private val store = MykSsoSignInStoreImpl(wizard.storeFactory, wizard.agreements, SsoSignInArgs(false, false, true, false, false, LicenseFilter.AnyLicense, false)) {
        MykSsoSignInExecutor(web, object : LicenseSource { override suspend fun requestCommercialLicenses(filter: LicenseFilter) = error("no licences asked for") },
            wizard.core.interactor, wizard.agreements, wizard.stateHolder, wizard.browser, wizard.analytics,
            NetworkServiceGateway(NetworkListenerDispatcher(context, emptySet())),
            object : MykUrlInteractor { override suspend fun requestUrl(request: PortalRequest) = Result.failure<Nothing>(IllegalStateException("no portal")) }, it)
    }
    /**
     * Labels are collected from construction onward, so the list already holds the OpenSsoProvider
     * or SsoSignUpNav label by the time the tests read its last entry.
     */
    private val labels = store.collectLabels()
    /**
     * The lifecycle is never advanced here, so it stays in its initial state.
     */
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }

    /**
     * Collection is launched on Dispatchers.Main, which under Robolectric runs only as the main
     * looper is idled. idleUntil therefore also drives this collector, which stays active for the
     * life of the test instance.
     */
    init { // the step's screen passes the web sign-in's states to the store
        CoroutineScope(Dispatchers.Main).launch { web.webStates.collect(WebStateMapper(FlowCollector { store.accept(it) })) }
    }

    /** The SSO activity opens the UIS's sign-in page for [provider]; the person signs in there as [email] and is sent back. */
    private fun signInOnThePage(provider: ProviderType.AccountPortal, email: String): Uri {
        val page = URL(web.authorizationUrl(provider) + "&login_hint=" + Uri.encode(email)).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        return Uri.parse(page.getHeaderField("Location"))
    }

    @Test
    fun aYandexSignInExchangesTheSdksTokenAtTheUisAndSignsIn() {
        // The email matches the email claim in the token below. The !! fails the test if the
        // server returns no account.
        val account = MykAccountServer.createAccount("ivy@example.com", "Secret123", "RU", "ru-RU")!!
        // A separate Yandex view model is built on the graph's bindings. Its states feed the same
        // store through YandexStateMapper, just as the web states do.
        val yandex = YandexAuthViewModel(AuthEventTracker(), CoroutineScope(Dispatchers.IO), sso.instance())
        CoroutineScope(Dispatchers.Main).launch { yandex.yandexStates.collect(YandexStateMapper(FlowCollector { store.accept(it) })) }
        idleUntil { store.state.providers.isNotEmpty() }

        // Choosing Yandex opens no page. The store publishes OpenSsoProvider for the Yandex active
        // scheme, and the SDK's part is simulated below.
        store.accept(app.core.NetworkIntent(AuthMethod.Yandex))
        assertEquals(OpenSsoProvider(ProviderType.ActiveScheme.Yandex), labels.last())
        // The Yandex SDK hands over the person's token (the UIS stand-in reads its claims).
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"y-9\",\"email\":\"ivy@example.com\"}".toByteArray())
        // The token has three dot-separated parts, and the middle one is the claims JSON in
        // unpadded base64url: subject y-9 and the account's email.
        yandex.fetchUisToken(AccessTokenInfo("e30.$claims.c2ln"))

        idleUntil { store.state.event == SsoFinish }
        assertEquals(account.id, NativeStandIn.accountId)
        assertEquals(listOf("signInViaYandex", "signInViaYandexDone"), wizard.events)
    }

    @Test
    fun aNewIdentityGoesOnToSignUpWithItsToken() {
        idleUntil { store.state.providers.isNotEmpty() }
        store.accept(app.core.NetworkIntent(AuthMethod.Google))
        redirectHandler().onAuthorizationUrlRetrieved(signInOnThePage(ProviderType.AccountPortal.Google, "lou@example.com"))

        // The core was reset and has no account for this email, so the store navigates to sign-up.
        // The UIS token stays pending at the server and the core is not connected.
        idleUntil { labels.last() is SsoSignUpNav }
        val signUp = labels.last() as SsoSignUpNav
        assertEquals(ProviderType.AccountPortal.Google, signUp.selectedProviderType)
        assertTrue(MykAccountServer.isPendingSsoToken(signUp.uisToken))
        assertTrue(!wizard.core.interactor.isConnected())
    }

    @Test
    fun aTokenExchangeThatCannotReachTheUisShowsTheUisError() {
        idleUntil { store.state.providers.isNotEmpty() }
        store.accept(app.core.NetworkIntent(AuthMethod.Google))
        val redirect = signInOnThePage(ProviderType.AccountPortal.Google, "lou@example.com")
        // The servers stop after the page has already redirected, so only the exchange of the code
        // fails. The finally block starts them again for later tests in the same process.
        LocalServers.stop() // the network drops before the app exchanges the code
        try {
            redirectHandler().onAuthorizationUrlRetrieved(redirect)
            idleUntil { store.state.event is SsoUisErrorEvent }
            assertEquals(UisErrorType.Unknown, (store.state.event as SsoUisErrorEvent).error)
        } finally {
            LocalServers.start()
        }
    }
}
