package com.dorrarex.platform.components.myk.auth.main.captcha.component

/**
 * [CaptchaBackReason] describes reason to back from captcha screen
 */
enum class CaptchaBackReason {
    /**
     * Reported when the secret-code screen has nothing left to pop.
     */
    Back,
    EmailAlreadyExists,
    BadCredentials
}
