package app.core

import androidx.annotation.StringRes
import com.dorrarex.strings.R

/** Helpers the wizard's screens call under this name. */
object CoroutineLauncher {
    /** The inline message for an authentication result the form shows under its title, or null for none of its own. */
    @StringRes
    fun resultCodeOf(state: AuthState2): Int? = when (state) {
        AuthState2.WrongCaptchaResponse -> R.string.uikit2_signin_2fa_captcha_wrong_code
        AuthState2.PasswordNotStrong -> R.string.uikit2_signin_error_password_is_too_weak
        AuthState2.PasswordBlacklisted -> R.string.uikit2_signin_error_password_is_blacklisted
        AuthState2.InvalidRegistrationData -> R.string.uikit2_ucp_error_bad_credentials
        else -> null
    }
}
