package com.dorrarex.platform.components.myk.auth

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.core.AuthEventTracker
import app.core.CertificatesHolder
import app.core.CertificatesProvider
import app.core.CommonNetworkConfiguration
import app.core.LicenseSource
import app.core.MykUrlInteractor
import app.core.NetworkListenerDispatcher
import app.core.NetworkServiceGateway
import app.core.OpenSsoProvider
import app.core.PortalRequest
import app.core.SsoFinish
import app.core.SsoLoginViewModel
import app.core.SsoShowSsoError
import app.core.SsoSignInArgs
import app.core.SsoSignUpNav
import app.core.UisSettings
import app.core.WebSsoSettings
import com.dorrarex.platform.components.common.network.HttpClientProviderImpl
import com.dorrarex.platform.components.common.network.models.CertificateType
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.WebStateMapper
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInStoreImpl
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.web.impl.WebLoginCallbacksImpl
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisRepositoryImpl
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisServiceImpl
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.Certificate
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
    private val web = LocalServers.start().let {
        val settings = WebSsoSettings()
        val certificates = object : CertificatesProvider { override val trustedCerts = emptyMap<CertificateType, Certificate>() }
        val http = HttpClientProviderImpl(CommonNetworkConfiguration(), CertificatesHolder(certificates))
        SsoLoginViewModel(AuthEventTracker(), AuthUisRepositoryImpl(AuthUisServiceImpl(settings, UisSettings(), http), settings, context), settings, CoroutineScope(Dispatchers.IO))
    }
    private val store = MykSsoSignInStoreImpl(wizard.storeFactory, wizard.agreements, SsoSignInArgs(false, false, true, false, false, LicenseFilter.AnyLicense, false)) {
        MykSsoSignInExecutor(web, object : LicenseSource { override suspend fun requestCommercialLicenses(filter: LicenseFilter) = error("no licences asked for") },
            wizard.core.interactor, wizard.agreements, wizard.stateHolder, wizard.browser, wizard.analytics,
            NetworkServiceGateway(NetworkListenerDispatcher(context, emptySet())),
            object : MykUrlInteractor { override suspend fun requestUrl(request: PortalRequest) = Result.failure<Nothing>(IllegalStateException("no portal")) }, it)
    }
    private val labels = store.collectLabels()
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }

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
    fun aWebSignInWithGoogleSignsInToTheAccountOfItsEmail() {
        val account = MykAccountServer.createAccount("kim@example.com", "Secret123", "US", "en-US")!!
        idleUntil { store.state.providers.isNotEmpty() }
        assertEquals(listOf(AuthMethod.Email, AuthMethod.Google, AuthMethod.Facebook, AuthMethod.Yandex), store.state.providers)

        store.accept(app.core.NetworkIntent(AuthMethod.Google))
        assertEquals(OpenSsoProvider(ProviderType.AccountPortal.Google), labels.last())
        val redirect = signInOnThePage(ProviderType.AccountPortal.Google, "kim@example.com")

        // A redirect that does not carry the page's state back is refused.
        val forged = Uri.parse(redirect.toString().replace(Regex("state=\\d+"), "state=1"))
        WebLoginCallbacksImpl(web, owner).onAuthorizationUrlRetrieved(forged)
        idleUntil { store.state.event == SsoShowSsoError }
        assertTrue(!wizard.core.interactor.isConnected())

        WebLoginCallbacksImpl(web, owner).onAuthorizationUrlRetrieved(redirect)
        idleUntil { store.state.event == SsoFinish }
        assertTrue(wizard.core.interactor.isConnected())
        assertEquals(account.id, NativeStandIn.accountId)
    }

    @Test
    fun aNewIdentityGoesOnToSignUpWithItsToken() {
        idleUntil { store.state.providers.isNotEmpty() }
        store.accept(app.core.NetworkIntent(AuthMethod.Google))
        WebLoginCallbacksImpl(web, owner).onAuthorizationUrlRetrieved(signInOnThePage(ProviderType.AccountPortal.Google, "lou@example.com"))

        idleUntil { labels.last() is SsoSignUpNav }
        val signUp = labels.last() as SsoSignUpNav
        assertEquals(ProviderType.AccountPortal.Google, signUp.selectedProviderType)
        assertTrue(MykAccountServer.isPendingSsoToken(signUp.uisToken))
        assertTrue(!wizard.core.interactor.isConnected())
    }
}
