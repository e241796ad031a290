package com.dorrarex.platform.components.myk.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AuthFailure
import app.core.CertificatesHolder
import app.core.CertificatesProvider
import app.core.CommonNetworkConfiguration
import app.core.IdTokenInfo
import app.core.ProviderSelectionArgs
import app.core.Region2
import app.core.RegionResolver
import app.core.SignUpClickedEvent
import app.core.SignUpCompleted
import app.core.SuccessToken
import app.core.UisSettings
import com.dorrarex.platform.components.common.network.HttpClientProviderImpl
import com.dorrarex.platform.components.common.network.models.CertificateType
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpStoreImpl
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.myk.auth.sso.base.impl.uis.UisRemoteServiceImpl
import java.security.cert.Certificate
import java.util.Base64
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoSignUpWizardTest {

    /** The UIS's answer for a Google sign-in (an ID token as Google hands it over, the UIS stand-in reads its claims). */
    private fun uisAnswerForGoogle(subject: String, email: String?): Any {
        // This class builds no DI graph that would start the local servers, so the helper starts
        // them before calling the UIS.
        LocalServers.start()
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // A null email leaves the email claim out entirely; for example, subject g-2 gives
        // {"sub":"g-2"}.
        val claims = "{\"sub\":\"$subject\"" + (email?.let { ",\"email\":\"$it\"" } ?: "") + "}"
        // Header, claims and signature are joined by dots, and the first two are encoded as
        // unpadded base64url.
        val idToken = encoder.encodeToString("{\"alg\":\"RS256\"}".toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + ".c2ln"
        // The certificate provider trusts no certificates; its map is empty.
        val certificates = object : CertificatesProvider { override val trustedCerts = emptyMap<CertificateType, Certificate>() }
        val uis = UisRemoteServiceImpl(HttpClientProviderImpl(CommonNetworkConfiguration(), CertificatesHolder(certificates)), UisSettings())
        // getUisToken suspends, so it is run with runBlocking. The result is returned untyped, and
        // callers cast it to SuccessToken or AuthFailure, so an unexpected answer fails the test
        // with ClassCastException.
        return runBlocking { uis.getUisToken(ProviderType.ActiveScheme.Google, IdTokenInfo(idToken), null) }
    }

    @Test
    fun aNewGoogleIdentityGetsAnAccountInTheChosenRegion() {
        val wizard = Wizard()
        val uisToken = (uisAnswerForGoogle("g-7", "fay@example.com") as SuccessToken).token.value
        val args = ProviderSelectionArgs(uisToken, ProviderType.ActiveScheme.Google)
        // The store is built on the same state holder that Wizard hands the executor.
        val store = MykSsoSignUpStoreImpl(wizard.storeFactory, wizard.stateHolder, args) {
            MykSsoSignUpExecutor(wizard.core.interactor, wizard.agreements, wizard.core.regions, wizard.stateHolder,
                RegionResolver(ApplicationProvider.getApplicationContext()), wizard.analytics, it)
        }
        val labels = store.collectLabels()
        // Sign-up is only clicked after the store has resolved a region.
        idleUntil { store.state.region != null }

        // The chosen region carries country code DE. This region, not the one resolved on the
        // device, must end up on the account.
        store.accept(SignUpClickedEvent(Region2("Deutsch", "Germany", "de", "de-DE", "DE"), false))
        idleUntil { SignUpCompleted in labels }

        val account = MykAccountServer.account("fay@example.com")!!
        assertEquals("DE", account.countryCode)
        assertEquals(account.id, NativeStandIn.accountId)
        assertEquals(1, wizard.agreementsAccepted)
    }

    @Test
    fun aProviderTokenWithoutAnEmailIsRefused() {
        // With no email claim, the UIS answers with a failure of type EmailNotProvided and status
        // 502 instead of a token.
        val refused = uisAnswerForGoogle("g-2", null) as AuthFailure
        assertEquals(UisErrorType.EmailNotProvided, refused.error.type)
        assertEquals(502, refused.error.status)
    }
}
