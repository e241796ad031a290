package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService

import androidx.annotation.StringRes

/**
 * Immutable snapshot of the login form; update it with copy.
 */
data class LoginState(
    /** Current value of the email input. */
    val email: String,
    /** Current value of the password input. */
    val password: String,
    /** Error with a field, null if no error. */
    @StringRes val titleError: Int?,
    /** Is specific bad credentials error should be shown. */
    val showBadCredentials: Boolean,
    /** Is QR code scanning enabled. */
    val qrScanEnabled: Boolean,
    /** Is GDPR agreement available. */
    val gdprAgreementEnabled: Boolean,
    val showBackArrow: Boolean,
    /** Currently used CAPTCHA service, if any. */
    val currentCaptchaService: CaptchaService?,
    /** Available CAPTCHA services. */
    val captchaServices: List<CaptchaService>?,
    val passwordFocusRequested: Boolean,
) {
    /**
     * Prints under the name State. email and password appear verbatim, and titleError prints as
     * its numeric resource id.
     */
    override fun toString(): String =
        "State(email=$email, password=$password, titleError=$titleError, " +
            "showBadCredentials=$showBadCredentials, qrScanEnabled=$qrScanEnabled, " +
            "gdprAgreementEnabled=$gdprAgreementEnabled, showBackArrow=$showBackArrow, " +
            "currentCaptchaService=$currentCaptchaService, captchaServices=$captchaServices, " +
            "passwordFocusRequested=$passwordFocusRequested)"
}
