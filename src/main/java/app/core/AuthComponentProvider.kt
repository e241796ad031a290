package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** The account connection interactor: sign-in, sign-up, captcha and secret code steps, sign-in by token, sign-out. */
interface AuthComponentProvider {
    suspend fun checkAccountExistence(authParams: AuthParams): Result<ResultNative>

    suspend fun signIn(params: AuthParams, login: String): Result<AuthState2>

    suspend fun signUp(login: String, authParams: AuthParams, accountCreationOptions: AccountCreationOptions): Result<AuthState2>

    suspend fun continueWithCaptcha(captchaResponse: String, captchaServiceType: CaptchaServiceType): Result<AuthState2>

    suspend fun confirmCaptcha(captchaResponse: String, captchaServiceType: CaptchaServiceType): Result<AuthState2> =
        continueWithCaptcha(captchaResponse, captchaServiceType)

    suspend fun continueWithSecretCode(secretCode: AuthParams): Result<AuthState2>

    suspend fun renewCaptcha(): Result<CaptchaResult>

    suspend fun renewSecretCode(): Result<SecretCodeResult>

    suspend fun createAccountWithUisToken(authParams: AuthParams, accountCreationOptions: AccountCreationOptions): Result<AuthState2>

    suspend fun createAccountWithUisToken(token: MykToken, wizardExtras: AccountCreationOptions): Result<AuthState2> =
        createAccountWithUisToken(AuthParams(token.uisToken), wizardExtras)

    suspend fun signInByUisToken(authParams: AuthParams, login: String?): Result<AuthState2>

    suspend fun signInWithDeviceToken(authParams: AuthParams): Result<AuthState2>

    /** Signs in with the device token a QR code carried. */
    suspend fun signInByQrToken(authParams: AuthParams): Result<AuthState2> = signInWithDeviceToken(authParams)

    suspend fun signInByRegistrationData(registrationData: RegistrationData): Result<AuthState2>

    suspend fun unregister(): Result<Unit>

    /** Whether this device is registered with an account and connected. */
    fun isConnected(): Boolean

    /** Closes the open sign-in or sign-up session. */
    fun clearSession()
}
