/*
 * Wraps a native sign-in session and turns its native SessionResult values into AuthResult and
 * Result values for callers. signIn and signInWithCaptcha pick the native call by
 * configuration.hCaptchaEnabled, while signInWithSecretCode always calls sendSecretCode. All three
 * pass the native result through processSignInResults, which branches on the ordinal of its code.
 * The captcha bytes given at construction are a fallback for results that carry no image of their
 * own.
 */
package com.dorrarex.platform.components.myk.core.data

import android.graphics.BitmapFactory
import app.core.AuthParams
import app.core.AuthResult
import app.core.CaptchaFailure
import app.core.CaptchaSuccess
import app.core.CodeErrorType
import app.core.ComponentsMykCoreConfiguration
import app.core.CoroutineAwaiter
import app.core.ErrorFailure
import app.core.GenericErrorType
import app.core.Logger
import app.core.SecretCodeRenewed
import app.core.SecretCodeResult
import app.core.SessionResult
import app.core.SignInSession
import app.core.isNetworkError
import app.core.result
import app.core.resultWithCaptcha
import app.core.resultWithMessage
import app.core.toSecretCodeOptions
import com.dorrarex.platform.components.myk.core.domain.models.AuthFactor
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import app.core.CaptchaResult
import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative

internal class SignInSessionImpl(
    override val captcha: ByteArray?,
    override val captchaServices: List<CaptchaServiceInternalNative>,
    private val native: SignInSessionNative,
    private val configuration: ComponentsMykCoreConfiguration,
) : SignInSession {
    override val nativeSession: SignInSessionNative get() = native


    /**
     * Maps one native SessionResult to an AuthResult by the ordinal of its code and logs the
     * finished value at debug level before returning it.
     */
    private fun processSignInResults(sessionResult: SessionResult): AuthResult {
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
                100 -> {
                    Logger.info(
                        SignInSessionImpl::class.simpleName.orEmpty(),
                        "Captcha services for Sign in: $captchaServices"
                    )
                    // An image in this result wins over the captcha the session was built with;
                    // with neither, the result carries no captcha.
                    img?.let { resultWithCaptcha(code, captchaServices, it) }
                        ?: if (captcha != null) {
                            resultWithCaptcha(code, captchaServices, captcha)
                        } else {
                            result(code, captchaServices)
                        }
                }
                95,
                98,
                96,
                99 -> {
                    // This group reports secret code options and auth factors instead of
                    // captchaServices. Factor names are matched by authFactorName and unmatched
                    // names are dropped, while the LinkedHashSet keeps first-seen order without
                    // duplicates. So a known name listed twice plus an unknown one yields a
                    // one-element set, and null names give an empty set.
                    AuthResult(
                        result = code,
                        secretCodeOptions = secretCodeOptions?.toSecretCodeOptions(),
                        authFactors = authFactorNames
                            ?.mapNotNullTo(LinkedHashSet()) { authFactorName ->
                                AuthFactor.values().find { it.authFactorName == authFactorName }
                            } ?: LinkedHashSet()
                    )
                }
                else -> {
                    result(code, captchaServices)
                }
            }
        }

        Logger.debug(
            "[Myk.Core]",
            "SignInSessionImpl::processSignInResults result: $authResult"
        )

        return authResult
    }

    override suspend fun renewCaptcha(): Result<CaptchaResult> {

        val nativeResult = native.renewCaptcha()
        val captchaBytes = nativeResult.captchaBytes

        // Null or empty bytes skip decoding and yield CaptchaFailure with the native error code
        // mapped by CoroutineAwaiter.toErrorType. Both branches return Result.success, so callers
        // must check the CaptchaResult subtype.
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

    override suspend fun signIn(
        authParams: AuthParams,
        sessionId: String
    ): AuthResult {
        // Only signInWithCaptcha2 takes a captcha service type, which here is fixed to TextImage.
        val result = when (configuration.hCaptchaEnabled) {
            true -> {
                native.signInWithCaptcha2(
                    sessionId,
                    authParams.login,
                    "",
                    CaptchaServiceTypeNative.TextImage
                )
            }
            false -> {
                native.signInWithCaptcha(
                    sessionId,
                    authParams.login,
                    ""
                )
            }
        }

        return processSignInResults(result)
    }

    override suspend fun signInWithCaptcha(
        sessionId: String,
        authParams: AuthParams,
        captchaAnswer: String,
        captchaService: CaptchaServiceType
    ): AuthResult {

        val result = when (configuration.hCaptchaEnabled) {
            true -> {
                // Maps by position, so both enums must declare their constants in the same order.
                // An ordinal past the end of the native enum throws
                // ArrayIndexOutOfBoundsException.
                val type = CaptchaServiceTypeNative.values()[captchaService.ordinal]

                native.signInWithCaptcha2(
                    sessionId,
                    authParams.login,
                    captchaAnswer,
                    type
                )
            }
            false -> {
                native.signInWithCaptcha(
                    sessionId,
                    authParams.login,
                    captchaAnswer
                )
            }
        }

        return processSignInResults(result)
    }

    override suspend fun signInWithSecretCode(authParams: AuthParams): AuthResult? =
        native.sendSecretCode(authParams.login).let { processSignInResults(it) }

    override suspend fun renewSecretCode(): Result<SecretCodeResult> {
        val nativeResult = native.renewSecretCode()

        // Renewed options mean success. Without them, a network error becomes
        // GenericErrorType.retryCount and any other code is wrapped in CodeErrorType, still inside
        // Result.success.
        return nativeResult.secretCodeOptions?.let {
            Result.success(
                SecretCodeRenewed(secretCodeOptions = it.toSecretCodeOptions())
            )
        }

            ?: run {
                val errorType = if (nativeResult.result.isNetworkError()) {
                    GenericErrorType.retryCount
                } else {
                    CodeErrorType(code = nativeResult.result.code)
                }

                Result.success(
                    ErrorFailure(errorType = errorType)
                )
            }
    }
}
