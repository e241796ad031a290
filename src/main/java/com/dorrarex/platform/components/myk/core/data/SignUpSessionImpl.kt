/*
 * Wraps a native sign-up session. signUp forwards the auth params, account creation options and
 * captcha answer to one of two native calls chosen by configuration.hCaptchaEnabled, then maps the
 * native SessionResult through processSignUpResults. The captcha bytes given at construction act
 * as the fallback image when a result carries none, and renewCaptcha reports failures inside a
 * successful Result.
 */
package com.dorrarex.platform.components.myk.core.data

import android.graphics.BitmapFactory
import app.core.AccountCreationOptions
import app.core.AuthParams
import app.core.AuthResult
import app.core.CaptchaFailure
import app.core.CaptchaSuccess
import app.core.CoroutineAwaiter
import app.core.ComponentsMykCoreConfiguration
import app.core.Logger
import app.core.SessionResult
import app.core.SignUpSession
import app.core.result
import app.core.resultWithCaptcha
import app.core.resultWithMessage
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import app.core.CaptchaResult
import com.dorrarex.platform.wrappers.myk.core.session.SignUpSessionNative

internal class SignUpSessionImpl(
    override val captcha: ByteArray?,
    override val captchaServices: List<CaptchaServiceInternalNative>,
    private val native: SignUpSessionNative,
    private val configuration: ComponentsMykCoreConfiguration,
) : SignUpSession {
    override val nativeSession: SignUpSessionNative get() = native


    override suspend fun signUp(
        sessionId: String,
        authParams: AuthParams,
        accountCreationOptions: AccountCreationOptions,
        captchaAnswer: String,
        captchaService: CaptchaServiceType
    ): AuthResult {
        val nativeResult = when (configuration.hCaptchaEnabled) {
            true -> {
                // This when is used as an expression over the enum, so it must be exhaustive:
                // adding a CaptchaServiceType constant fails compilation here until it is mapped.
                // Unlike the ordinal lookup in sign-in, it does not depend on declaration order.
                val type = when (captchaService) {
                    CaptchaServiceType.TextImage -> CaptchaServiceTypeNative.TextImage
                    CaptchaServiceType.HCaptcha -> CaptchaServiceTypeNative.HCaptcha
                }

                native.signUp2(
                    email = sessionId,
                    password = authParams.login,
                    countryCode = accountCreationOptions.countryCode ?: "",
                    locale = accountCreationOptions.locale ?: "",
                    adCompliance = accountCreationOptions.isAdCompliance,
                    termsAccepted = accountCreationOptions.isTermsAccepted,
                    regionSelected = accountCreationOptions.isRegionSelected,
                    passwordGenerated = accountCreationOptions.isPasswordGenerated,
                    captcha = captchaAnswer,
                    captchaType = type
                )
            }
            false -> {
                // Same arguments as signUp2 except the captcha type, so captchaService is ignored
                // on this path.
                native.signUp(
                    email = sessionId,
                    password = authParams.login,
                    countryCode = accountCreationOptions.countryCode ?: "",
                    locale = accountCreationOptions.locale ?: "",
                    adCompliance = accountCreationOptions.isAdCompliance,
                    termsAccepted = accountCreationOptions.isTermsAccepted,
                    regionSelected = accountCreationOptions.isRegionSelected,
                    passwordGenerated = accountCreationOptions.isPasswordGenerated,
                    captcha = captchaAnswer,
                )
            }

        }
        return processSignUpResults(nativeResult)
    }

    override suspend fun renewCaptcha(): Result<CaptchaResult> {

        val nativeResult = native.renewCaptcha()
        val captchaBytes = nativeResult.captchaBytes
        // Only non-empty bytes are decoded into a bitmap. Null or empty bytes yield CaptchaFailure
        // with the native error code mapped by CoroutineAwaiter.toErrorType. Either way the call
        // returns Result.success, never Result.failure.
        return if (captchaBytes != null && captchaBytes.isNotEmpty()) {
            val bitmap = BitmapFactory
                .decodeByteArray(
                    captchaBytes,
                    0,
                    captchaBytes.size

                )
            Result.success(
                CaptchaSuccess(
                    captcha = bitmap
                )
            )
        } else {
            Result.success(
                CaptchaFailure(
                    errorType = CoroutineAwaiter.toErrorType(nativeResult.errorCode)
                )
            )
        }
    }

    /**
     * Converts a native SessionResult by the ordinal of its code. Unlike the sign-in mapping,
     * there is no secret-code branch: every ordinal other than 0 and 100 becomes a plain result
     * carrying captchaServices.
     */
    private fun processSignUpResults(sessionResult: SessionResult): AuthResult {
        val authResult = sessionResult.run {
            // Branches on the ordinal of the native result code
            when (code.ordinal) {
                // For ordinal 0, the message is attached when present; otherwise the plain result
                // is returned.
                0 -> message?.let {
                    resultWithMessage(
                        code,
                        it,
                        captchaServices
                    )
                } ?: result(code, captchaServices)
                100 ->
                    img?.let { resultWithCaptcha(code, captchaServices, it) }
                        ?: if (captcha != null) {
                            resultWithCaptcha(code, captchaServices, captcha)
                        } else {
                            result(code, captchaServices)
                        }
                else -> result(code, captchaServices)
            }
        }

        // Logged after mapping, so the log shows exactly the AuthResult handed back to the caller.
        Logger.debug("[Myk.Core]", "SignUpSessionImpl::processSignUpResults result: $authResult")

        return authResult
    }
}
