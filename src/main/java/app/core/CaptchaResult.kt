package app.core

/** A renewed captcha, or why there is none. */
sealed interface CaptchaResult

/** The account-existence session's name for a renewed captcha. */
typealias CaptchaChallengeResult = CaptchaResult

/** No captcha image could be had. */
data class CaptchaFailure(val errorType: ErrorType) : CaptchaResult {
    val result: ErrorType get() = errorType
}
