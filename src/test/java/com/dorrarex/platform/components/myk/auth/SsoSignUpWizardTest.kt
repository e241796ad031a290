package com.dorrarex.platform.components.myk.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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

    /** The UIS token for a Google sign-in (an ID token as Google hands it over), from the UIS stand-in. */
    private fun uisTokenForGoogle(subject: String, email: String): String {
        LocalServers.start()
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val idToken = encoder.encodeToString("{\"alg\":\"RS256\"}".toByteArray()) + "." +
            encoder.encodeToString("{\"sub\":\"$subject\",\"email\":\"$email\"}".toByteArray()) + ".c2ln"
        val certificates = object : CertificatesProvider { override val trustedCerts = emptyMap<CertificateType, Certificate>() }
        val uis = UisRemoteServiceImpl(HttpClientProviderImpl(CommonNetworkConfiguration(), CertificatesHolder(certificates)), UisSettings())
        return (runBlocking { uis.getUisToken(ProviderType.ActiveScheme.Google, IdTokenInfo(idToken), null) } as SuccessToken).token.value
    }

    @Test
    fun aNewGoogleIdentityGetsAnAccountInTheChosenRegion() {
        val wizard = Wizard()
        val uisToken = uisTokenForGoogle("g-7", "fay@example.com")
        val args = ProviderSelectionArgs(uisToken, ProviderType.ActiveScheme.Google)
        val store = MykSsoSignUpStoreImpl(wizard.storeFactory, wizard.stateHolder, args) {
            MykSsoSignUpExecutor(wizard.core.interactor, wizard.agreements, wizard.core.regions, wizard.stateHolder,
                RegionResolver(ApplicationProvider.getApplicationContext()), wizard.analytics, it)
        }
        val labels = store.collectLabels()
        idleUntil { store.state.region != null }

        store.accept(SignUpClickedEvent(Region2("Deutsch", "Germany", "de", "de-DE", "DE"), false))
        idleUntil { SignUpCompleted in labels }

        val account = MykAccountServer.account("fay@example.com")!!
        assertEquals("DE", account.countryCode)
        assertEquals(account.id, NativeStandIn.accountId)
        assertEquals(1, wizard.agreementsAccepted)
    }
}
