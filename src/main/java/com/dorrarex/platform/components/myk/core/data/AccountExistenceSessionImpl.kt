package com.dorrarex.platform.components.myk.core.data

import android.graphics.BitmapFactory
import app.core.AccountExistenceCheckResult
import app.core.AccountExistenceSessionHolder
import app.core.ApiVersion
import app.core.CaptchaChallengeResult
import app.core.CaptchaFailure
import app.core.CaptchaSuccess
import app.core.ComponentsMykCoreConfiguration
import app.core.toErrorType
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative

internal class AccountExistenceSessionImpl(
    override val nativeSession: AccountExistenceSessionNative,
    private val configuration: ComponentsMykCoreConfiguration,
) : AccountExistenceSessionHolder {

    /**
     * Checks existence of an account without a captcha answer.
     *
     * @param login - user's login to check existence of.
     *
     * @return A result of the account existence check.
     */
    override suspend fun checkAccountExistence(
        login: String,
    ): AccountExistenceCheckResult {
        // The hCaptcha flag picks the native call; when it is off, the older call is used, which
        // takes no captcha service type.
        val nativeResult = if (!configuration.hCaptchaEnabled) {
            nativeSession.checkAccountExistence(login, null)
        } else {
            // With no answer yet, TextImage is still sent as the captcha type for the newer call.
            nativeSession.checkAccountExistence2(login, null, CaptchaServiceTypeNative.TextImage)
        }
        // apiVersion stays null whenever the native status is null.
        return AccountExistenceCheckResult(
            apiVersion = nativeResult.status?.let { ApiVersion.from(it) },
            accepted = nativeResult.result,
        )
    }

    /**
     * Checks existence of an account.
     *
     * @param login - user's login to check existence of.
     * @param captchaAnswer - A captcha answer.
     * @param captchaServiceType - Indicate what type of captcha was displayed.
     *
     * @return A result of the account existence check.
     */
    override suspend fun checkAccountExistenceWithCaptcha(
        login: String,
        captchaAnswer: String?,
        captchaServiceType: CaptchaServiceType,
    ): AccountExistenceCheckResult {
        // When hCaptcha is off, captchaServiceType is ignored and only the answer is forwarded.
        val nativeResult = if (!configuration.hCaptchaEnabled) {
            nativeSession.checkAccountExistence(login, captchaAnswer)
        } else {
            // The mapping is an exhaustive when expression, so a new CaptchaServiceType will not
            // compile until it is mapped here.
            nativeSession.checkAccountExistence2(
                login,
                captchaAnswer,
                when (captchaServiceType) {
                    CaptchaServiceType.TextImage -> CaptchaServiceTypeNative.TextImage
                    CaptchaServiceType.HCaptcha -> CaptchaServiceTypeNative.HCaptcha
                }
            )
        }
        return AccountExistenceCheckResult(
            apiVersion = nativeResult.status?.let { ApiVersion.from(it) },
            accepted = nativeResult.result,
        )
    }

    /**
     * Renew a captcha image.
     *
     * @return A captcha challenge.
     */
    override suspend fun renewCaptcha(): Result<CaptchaChallengeResult> {
        val captchaResult = nativeSession.renewCaptcha()
        val image = captchaResult.captchaBytes
        // A non-empty image means the captcha was renewed; otherwise report the native error
        return if (image != null && image.isNotEmpty()) {
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            Result.success(CaptchaSuccess(bitmap))
        } else {
            // A failed renewal is still returned as Result.success carrying CaptchaFailure, so
            // callers must check the payload type.
            Result.success(CaptchaFailure(toErrorType(captchaResult.result)))
        }
    }

}
