package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative

/** An open account existence session: is there an account for this email (with a captcha if wanted). */
interface AccountExistenceSessionHolder {
    val nativeSession: AccountExistenceSessionNative

    suspend fun checkAccountExistence(login: String): AccountExistenceCheckResult

    suspend fun checkAccountExistenceWithCaptcha(login: String, captchaAnswer: String?, captchaServiceType: CaptchaServiceType): AccountExistenceCheckResult

    suspend fun renewCaptcha(): Result<CaptchaResult>
}
