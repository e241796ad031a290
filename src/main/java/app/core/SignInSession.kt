package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative

/** An open sign-in session: sign in with a password (and a captcha), confirm with a secret code. */
interface SignInSession {
    val nativeSession: SignInSessionNative
    val captchaServices: List<CaptchaServiceInternalNative>?
    val captcha: ByteArray?

    suspend fun signIn(authParams: AuthParams, email: String): AuthResult

    suspend fun signInWithCaptcha(email: String, authParams: AuthParams, captcha: String, captchaServiceType: CaptchaServiceType): AuthResult

    suspend fun signInWithSecretCode(authParams: AuthParams): AuthResult?

    suspend fun renewCaptcha(): Result<CaptchaResult>

    suspend fun renewSecretCode(): Result<SecretCodeResult>
}
