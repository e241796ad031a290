/*
 * Declares the suspending session and auth calls the sign-in flows use; the only code here is
 * resetSession, which forwards null to closeSession.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.components.myk.core.domain.models.SessionMode

/** The account client's sessions: one at a time, for sign-in, sign-up or an account existence check. */
interface SessionRepository {
    suspend fun createSessionIfNeeded(sessionMode: SessionMode, login: String?): MykCreateSession

    fun getCurrentMode(): SessionMode

    fun getSignInSession(): SignInSession?

    fun getSignUpSession(): SignUpSession?

    fun closeSession(mode: SessionMode?)

    suspend fun checkAccountExistence(email: String, captcha: String?, captchaServiceType: CaptchaServiceType?): AccountExistenceCheckResult

    /**
     * The captcha and secret-code variants below reuse AuthParams; processAuthWithCaptcha also
     * carries the captcha response and the service that issued the captcha.
     */
    suspend fun processAuth(email: String, authParams: AuthParams, options: AccountCreationOptions): AuthResult?

    suspend fun processAuthWithCaptcha(
        login: String,
        authParams: AuthParams,
        routeParams: AccountCreationOptions,
        captchaResponse: String,
        captchaServiceType: CaptchaServiceType,
    ): AuthResult?

    suspend fun processAuthWithSecretCode(secretCode: AuthParams): AuthResult?

    suspend fun renewCaptcha(): Result<CaptchaResult>

    /**
     * Unlike the auth calls, the two renew calls wrap their outcome in Kotlin's Result instead of
     * a nullable value.
     */
    suspend fun renewSecretCode(): Result<SecretCodeResult>
}

/** Closes whichever session is open. */
fun SessionRepository.resetSession() = closeSession(null)
