package app.core

import androidx.annotation.StringRes
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService

/** A change of the sign-in form's state, as the sign-in executor hands it to the reducer. */
interface PasswordAction

/** The inline message under the title; null clears it. */
data class ShowErrorMessage(@StringRes val resId: Int?) : PasswordAction

/** The captcha is gone; the next one starts from the first service. */
data object CaptchaHidden : PasswordAction

data class PasswordFocusAction(val value: Boolean) : PasswordAction

data class PasswordVisibilityChangedAction(val visible: Boolean) : PasswordAction

/** The captcha service shown now, out of the services the server offered. */
data class AuthItemSelected(val authItem: CaptchaService, val authItems: List<CaptchaService>) : PasswordAction

/** The sign-in form's reducer. */
internal object MykSignInReducer : com.arkivanov.mvikotlin.core.store.Reducer<LoginState, PasswordAction> {
    override fun LoginState.reduce(msg: PasswordAction): LoginState = when (msg) {
        is ShowErrorMessage -> copy(titleError = msg.resId)
        CaptchaHidden -> copy(currentCaptchaService = null, captchaServices = null)
        is PasswordFocusAction -> copy(passwordFocusRequested = msg.value)
        is EmailChanged3 -> copy(email = msg.email)
        is PasswordChangedAction -> copy(password = msg.password)
        is AuthItemSelected -> copy(currentCaptchaService = msg.authItem, captchaServices = msg.authItems)
        else -> this
    }
}

/** The sign-in form's store. */
interface MykSignInStore : com.arkivanov.mvikotlin.core.store.Store<AuthEvent, LoginState, Any>
