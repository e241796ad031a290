/*
 * Relays the outcome of a Facebook login to the owner's interactor. Each outcome is logged,
 * reported to SsoAnalytics under the interactor's active scheme, and turned into a success or
 * error state, and each ends by emitting true on the owner's loginState. On success the access
 * token is also passed on for authorization. The interactor and its analytics are cast to concrete
 * types, so the owner must hold a FacebookAuthInteractor whose analytics is an SsoAnalytics, or a
 * ClassCastException is thrown.
 */
package app.core

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.facebook.api.FacebookErrorType
import com.dorrarex.platform.components.myk.auth.sso.facebook.impl.FacebookLoginLauncherImpl

class FacebookLoginCallback(
    val owner: FacebookLoginLauncherImpl
) : FacebookCallback<LoginResult> {

    /**
     * The success state is set before authorize runs, and reportCompleted and the loginState
     * emission come only after authorize returns.
     */
    override fun onSuccess(result: LoginResult) {
        Logger2.i(FacebookLoggerTags.callback, "FacebookCallback.onSuccess $result")
        val interactor = owner.interactor as FacebookAuthInteractor
        Logger2.i(FacebookInteractorTags.interactor, "onFacebookSuccess $result")
        val analytics = interactor.analytics as SsoAnalytics
        val scheme: ProviderType.ActiveScheme = FacebookAuthInteractor.activeScheme
        analytics.reportSuccess(scheme)
        interactor.setState(FacebookLoginSuccess)
        val token = result.accessToken.token
        interactor.authorize(FacebookToken(token))
        analytics.reportCompleted(scheme)
        // The same value true is emitted on success, cancel and error, so it signals that an
        // attempt ended, not whether it succeeded.
        owner.loginState.tryEmit(true)
    }

    override fun onCancel() {
        Logger2.i(FacebookLoggerTags.callback, "FacebookCallback.onCancel")
        val interactor = owner.interactor as FacebookAuthInteractor
        Logger2.i(FacebookInteractorTags.interactor, "onFacebookCanceled")
        val scheme: ProviderType.ActiveScheme = FacebookAuthInteractor.activeScheme
        (interactor.analytics as SsoAnalytics).reportCanceled(scheme)
        // Observers see a cancel as an error state with type Canceled, while analytics records it
        // as a cancel rather than an error.
        interactor.setState(FacebookLoginError(FacebookErrorType.Canceled))
        owner.loginState.tryEmit(true)
    }

    override fun onError(error: FacebookException) {
        Logger2.i(FacebookLoggerTags.callback, "FacebookCallback.onError $error")
        val interactor = owner.interactor as FacebookAuthInteractor
        Logger2.i(FacebookInteractorTags.interactor, "onFacebookError $error")
        // Every FacebookException maps to Other, so the exception's details reach only the log;
        // analytics gets the enum name as its reason.
        val type = FacebookErrorType.Other
        val loginError = FacebookLoginError(type)
        val reason = type.name
        (interactor.analytics as SsoAnalytics).reportError(FacebookAuthInteractor.activeScheme, reason)
        interactor.setState(loginError)
        owner.loginState.tryEmit(true)
    }
}
