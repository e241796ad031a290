package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.session.SignUpSessionNative

/** An open sign-up session: create an account with an email and a password (and a captcha). */
interface SignUpSession {
    val nativeSession: SignUpSessionNative
    val captchaServices: List<CaptchaServiceInternalNative>?
    val captcha: ByteArray?

    suspend fun signUp(
        email: String,
        authParams: AuthParams,
        options: AccountCreationOptions,
        captcha: String,
        captchaServiceType: CaptchaServiceType,
    ): AuthResult

    suspend fun renewCaptcha(): Result<CaptchaResult>
}
