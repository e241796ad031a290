package app.core

/**
 * An AuthState carrying a CaptchaService list; data-class equality compares that list.
 */
data class NeedCaptcha(val captchaServices: List<CaptchaService>) : AuthState
