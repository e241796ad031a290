package app.core

import com.dorrarex.platform.components.myk.core.domain.models.AuthFactor
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/**
 * How one step of a sign-in or sign-up session ended: the native result, the UIS token on success
 * (as credentials), the captcha services when a captcha is wanted, the secret code options and the
 * factors when a secret code is wanted.
 */
data class AuthResult(
    val result: ResultNative,
    val credentials: AuthParams = AuthParams(verificationData = ""),
    val captchaServices: List<CaptchaService>? = null,
    val secretCodeOptions: MykSecretCodeOptions? = null,
    val authFactors: Set<AuthFactor> = emptySet(),
) {
    val resultCode: ResultNative get() = result
}

/** The repository's name for a session step's result. */
typealias AuthResult2 = AuthResult

fun result(code: ResultNative, captchaServices: List<com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative>): AuthResult =
    AuthResult(result = code, captchaServices = SessionResultsFactory.createCaptchaServices(captchaServices, null))

fun resultWithMessage(
    code: ResultNative,
    uisToken: String,
    captchaServices: List<com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative>,
): AuthResult = AuthResult(
    result = code,
    credentials = AuthParams(verificationData = uisToken),
    captchaServices = SessionResultsFactory.createCaptchaServices(captchaServices, null),
)

fun resultWithCaptcha(
    code: ResultNative,
    captchaServices: List<com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative>,
    captcha: ByteArray,
): AuthResult = AuthResult(result = code, captchaServices = SessionResultsFactory.createCaptchaServices(captchaServices, captcha))

/** The secret code's options as the screens show them: times in seconds become dates. */
fun SecretCodeOptionsNative.toSecretCodeOptions(): MykSecretCodeOptions = MykSecretCodeOptions(
    maskedNumber = maskedNumber,
    secretCodeLength = codeLength,
    remainedInputCount = retryCount,
    secondsToRenew = renewTime,
    expirationTime = DateTime.fromTimestamp(System.currentTimeMillis() / 1000 + expirationTime),
    renewTime = DateTime.fromTimestamp(System.currentTimeMillis() / 1000 + renewTime),
)
