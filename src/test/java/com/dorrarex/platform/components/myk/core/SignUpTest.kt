package com.dorrarex.platform.components.myk.core

import android.app.Application
import app.core.AuthParams
import app.core.AuthState2
import app.core.EmailAlreadyExistsState
import app.core.defaultAccountCreationOptions
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpTest {

    private val options = defaultAccountCreationOptions().copy(countryCode = "US", locale = "en-US", isTermsAccepted = true, isRegionSelected = true)

    private fun captchaAnswer() = NativeStandIn.sessions.values.single().captcha!!.answer

    @Test
    fun aWeakPasswordOrATakenEmailIsRefused() = runBlocking {
        val core = MykCore()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")

        core.interactor.signUp("dora@example.com", AuthParams("short"), options)
        assertEquals(AuthState2.PasswordNotStrong, core.interactor.continueWithCaptcha(captchaAnswer(), CaptchaServiceType.TextImage).getOrThrow())
        core.interactor.signUp("ann@example.com", AuthParams("Another123"), options)
        assertEquals(EmailAlreadyExistsState, core.interactor.continueWithCaptcha(captchaAnswer(), CaptchaServiceType.TextImage).getOrThrow())
    }
}
