package com.dorrarex.platform.components.myk.core

import android.app.Application
import app.core.AuthFailure
import app.core.AuthParams
import app.core.CertificatesHolder
import app.core.CertificatesProvider
import app.core.CommonNetworkConfiguration
import app.core.IdTokenInfo
import app.core.SignedIn
import app.core.SuccessToken
import app.core.UisSettings
import app.core.defaultAccountCreationOptions
import com.dorrarex.platform.components.common.network.HttpClientProviderImpl
import com.dorrarex.platform.components.common.network.models.CertificateType
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.myk.auth.sso.base.impl.uis.UisRemoteServiceImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoTest {

    /** An ID token as Google hands it to the app (its claims; the UIS stand-in does not check Google's signature). */
    private fun googleIdToken(subject: String, email: String?): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = "{\"sub\":\"$subject\"" + (email?.let { ",\"email\":\"$it\"" } ?: "") + "}"
        return encoder.encodeToString("{\"alg\":\"RS256\"}".toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + ".c2ln"
    }

    private fun uis(): UisRemoteServiceImpl {
        LocalServers.start()
        val certificates = object : CertificatesProvider { override val trustedCerts = emptyMap<CertificateType, Certificate>() }
        return UisRemoteServiceImpl(HttpClientProviderImpl(CommonNetworkConfiguration(), CertificatesHolder(certificates)), UisSettings())
    }

    @Test
    fun googleSignUpCreatesTheAccountAndTheNextSignInFindsIt() = runBlocking {
        val core = MykCore()
        val uis = uis()

        val first = uis.getUisToken(ProviderType.ActiveScheme.Google, IdTokenInfo(googleIdToken("g-1", "eve@example.com")), null) as SuccessToken
        assertEquals(ResultNative.NotFound, core.interactor.checkAccountExistence(AuthParams(first.token.value)).getOrThrow())
        val options = defaultAccountCreationOptions().copy(countryCode = "GB", locale = "en-GB", isTermsAccepted = true)
        assertEquals(SignedIn, core.interactor.createAccountWithUisToken(AuthParams(first.token.value), options).getOrThrow())
        core.interactor.unregister()

        val again = uis.getUisToken(ProviderType.ActiveScheme.Google, IdTokenInfo(googleIdToken("g-1", "eve@example.com")), null) as SuccessToken
        assertEquals(ResultNative.OK, core.interactor.checkAccountExistence(AuthParams(again.token.value)).getOrThrow())
        assertEquals(SignedIn, core.interactor.signInByUisToken(AuthParams(again.token.value), "eve@example.com").getOrThrow())
        assertEquals("eve@example.com", MykAccountServer.accountById(standin.nativeapp.NativeStandIn.accountId!!)!!.email)
    }

    @Test
    fun aProviderTokenWithoutAnEmailIsRefused() = runBlocking {
        MykCore()
        val refused = uis().getUisToken(ProviderType.ActiveScheme.Google, IdTokenInfo(googleIdToken("g-2", null)), null) as AuthFailure
        assertEquals(UisErrorType.EmailNotProvided, refused.error.type)
        assertEquals(502, refused.error.status)
    }
}
