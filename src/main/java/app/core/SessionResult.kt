package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/**
 * What a sign-in or sign-up session step ended with: the native result, the UIS token on success,
 * the captcha services when a captcha is wanted, the secret code options and factors when a secret
 * code is wanted.
 */
class SessionResult(
    result: ResultNative,
    uisToken: String? = null,
    captchaStubPayloads: List<CaptchaServiceInternalNative>? = null,
    secretCodeOptionsNative: SecretCodeOptionsNative? = null,
    availableSecretCodeFactors: Array<String>? = null,
    captcha: ByteArray? = null,
) {
    val code: ResultNative = result
    val message: String? = uisToken
    val captchaServices: List<CaptchaServiceInternalNative> = captchaStubPayloads.orEmpty()
    val img: ByteArray? = captcha
    val secretCodeOptions: SecretCodeOptionsNative? = secretCodeOptionsNative
    val authFactorNames: List<String>? = availableSecretCodeFactors?.toList()

    override fun toString(): String =
        "SessionResult(code=$code, uisToken=${if (message != null) "***" else null}, captchaServices=$captchaServices, " +
            "secretCodeOptions=$secretCodeOptions, authFactorNames=$authFactorNames)"
}
