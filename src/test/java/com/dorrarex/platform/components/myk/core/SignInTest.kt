package com.dorrarex.platform.components.myk.core

import android.app.Application
import app.core.AuthParams
import app.core.AuthState2
import app.core.ErrorWithCode
import app.core.ImageCaptchaService
import app.core.MykConnectedState
import app.core.NeedCaptcha
import app.core.SecretCodeIncorrectResult
import app.core.SecretCodeRequired
import app.core.SignedIn
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    private fun captchaAnswer() = NativeStandIn.sessions.values.single().captcha!!.answer

    @Test
    fun signInWithEmailAndPasswordConnectsTheDevice() = runBlocking {
        val core = MykCore()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")

        assertEquals(SignedIn, core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow())
        assertTrue(core.connect.connectionStatusFlow.first { it is MykConnectedState } is MykConnectedState)
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, core.connectWrapper.getUserIdNative())
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheNextAttemptNeedsTheCaptcha() = runBlocking {
        val core = MykCore()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")

        assertEquals(ErrorWithCode(ResultNative.BadCredentials.code), core.interactor.signIn(AuthParams("secret123"), "ann@example.com").getOrThrow())
        val needCaptcha = core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() as NeedCaptcha
        assertTrue(needCaptcha.captchaServices.first() is ImageCaptchaService)
        assertEquals(AuthState2.WrongCaptchaResponse, core.interactor.continueWithCaptcha("WRONG", CaptchaServiceType.TextImage).getOrThrow())
        assertEquals(SignedIn, core.interactor.continueWithCaptcha(captchaAnswer(), CaptchaServiceType.TextImage).getOrThrow())
    }

    @Test
    fun anAccountWithASecondFactorAsksForTheSecretCode() = runBlocking {
        val core = MykCore()
        MykAccountServer.createAccount("bob@example.com", "Secret123", "DE", "de-DE")!!.secondFactorPhone = "+491701234567"

        val required = core.interactor.signIn(AuthParams("Secret123"), "bob@example.com").getOrThrow() as SecretCodeRequired
        assertEquals(6, required.options.secretCodeLength)
        assertEquals(SecretCodeIncorrectResult, core.interactor.continueWithSecretCode(AuthParams("000000")).getOrThrow())
        val code = MykAccountServer.outbox.last().text.takeLast(6)
        assertEquals(SignedIn, core.interactor.continueWithSecretCode(AuthParams(code)).getOrThrow())
    }
}
