package app.core

/**
 * Captcha validation state
 */
public data class CheckCaptcha(
    /**
     * Last captcha used for validation
     */
    public val lastCaptcha: String
) : CaptchaState
