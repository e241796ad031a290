package com.dorrarex.platform.components.myk.auth

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.FinishWizard
import app.core.HCaptchaNavAction
import app.core.HCaptchaSuccess
import app.core.ShowError
import app.core.SignInClicked
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dorrarex.platform.components.myk.auth.main.hcaptcha.component.DefaultHCaptchaComponent
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.hcaptcha.sdk.HCaptchaResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HCaptchaWizardTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun afterAWrongPasswordTheHCaptchaChallengeLetsTheRightOneIn() {
        val wizard = Wizard()
        NativeStandIn.hCaptchaFirst = true
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        val store = SignInWizardTest().store(wizard)
        val labels = store.collectLabels()
        store.accept(SignInClicked("ann@example.com", "wrong-password1"))
        idleUntil { labels.any { it is ShowError } }
        store.accept(SignInClicked("ann@example.com", "Secret123"))
        idleUntil { labels.any { it is HCaptchaNavAction } }

        // The challenge the sign-in screen opens with the server's site key; a solved one hands its token to the store.
        val siteKey = labels.filterIsInstance<HCaptchaNavAction>().single().siteKey
        val challenge = DefaultHCaptchaComponent(DefaultComponentContext(LifecycleRegistry()), siteKey) { response ->
            if (response is HCaptchaResponse.Success) store.accept(HCaptchaSuccess(response.token))
        }
        compose.setContent { challenge.Render(Modifier) }
        compose.onNodeWithText("I am human").performClick()
        idleUntil { labels.any { it is FinishWizard } }

        assertEquals(NativeStandIn.H_CAPTCHA_SITE_KEY, siteKey)
        assertEquals(FinishWizard(MykNavWizardResult.SignedInNoLicenses), labels.last())
    }
}
