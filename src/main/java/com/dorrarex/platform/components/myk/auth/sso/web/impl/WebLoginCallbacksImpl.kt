package com.dorrarex.platform.components.myk.auth.sso.web.impl

import android.app.Activity
import android.net.Uri
import app.core.AuthEventTracker as AuthEventTrackerImpl
import app.core.WebLoginState.UisError as AuthFailure
import app.core.WebLoginState.Success as AuthSuccess
import app.core.InProgressState
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import androidx.lifecycle.LifecycleOwner
import app.core.Logger2
import app.core.TokenReceived
import app.core.TokenRequestFailed
import app.core.UisJwtToken
import app.core.WebErrorResult
import app.core.WebLoginCallbacks
import app.core.WebLoginInteractor
import app.core.SsoLoginViewModel as WebLoginInteractorImpl
import app.core.reason
import app.core.WebLoginInteractorLogTags
import app.core.WebLoginLogTags
import com.dorrarex.platform.components.myk.auth.sso.web.api.WebErrorType
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisRepositoryImpl
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisServiceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Reports a cancellation when the user comes back without a redirect, and handles the redirect URL
 * at most once.
 */
class WebLoginCallbacksImpl(
    val webLoginInteractor: WebLoginInteractor,
    val lifecycleOwner: LifecycleOwner,
) : WebLoginCallbacks, LifecycleCallbacks {

    var activity: Activity? = null

    var awaitingAuthorization = false

    var urlHandled = false

    /**
     * The first onResume only sets this, so only a later onResume (a return from the authorization
     * page) can report a cancellation.
     */
    var started = false

    /**
     * Set to true by [WebLoginCallbacksImpl.onResume] after the user returns from the authorization page
     * (if [onAuthorizationUrlRetrieved] was not called before this).
     */
    val _cancelled = MutableStateFlow(false)
    val cancelled: StateFlow<Boolean> = _cancelled

    // Resumed, not created: the activity is created once, so only a later resume (the person came back from the page) can cancel.
    override fun onResume(owner: LifecycleOwner) {
        if (started) {
            // Coming back while authorization is awaited and no redirect has been handled counts
            // as a user cancellation.
            if (awaitingAuthorization && !urlHandled) {
                _cancelled.value = true
                val interactor = webLoginInteractor as WebLoginInteractorImpl
                Logger2.d(WebLoginInteractorLogTags.TAG, "onAuthorizationCancelled()")
                (interactor.eventTracker as AuthEventTrackerImpl).onCancelled(interactor.provider)
                interactor.emit(WebErrorResult(WebErrorType.Canceled, interactor.provider))
                activity?.finish()
            }

            // Cleared so that a further onResume does not report the same cancellation again.
            if (awaitingAuthorization) {
                awaitingAuthorization = false
            }
        }

        started = true
    }

    fun onAuthorizationUrlRetrieved(url: Uri) {
        // The query and fragment carry the token and the authorization code, so they are not logged
        Logger2.e(WebLoginLogTags.TAG, "onAuthorizationUrlRetrieved(url = ${url.scheme}://${url.authority}${url.path})")

        // A repeated redirect does nothing, and removing the observer stops onResume from later
        // treating the finished flow as cancelled.
        if (!urlHandled) {
            urlHandled = true
            lifecycleOwner.lifecycle.removeObserver(this@WebLoginCallbacksImpl)

            val interactor = webLoginInteractor as WebLoginInteractorImpl
            // An implicit flow's id_token comes in the fragment; it is read as a query parameter.
            val uri = Uri.parse(url.toString().replaceFirst('#', if (url.query == null) '?' else '&'))
            val idToken = uri.getQueryParameter("id_token")
            val code = uri.getQueryParameter("code")
            val state = uri.getQueryParameter("state")
            val tag = WebLoginInteractorLogTags.TAG
            Logger2.d(tag, "Token from params is not null: ${idToken != null}")
            Logger2.d(tag, "Auth code from params is not null: ${code != null}")

            // The state is checked before token or code are read, so a mismatched redirect never
            // yields a token.
            if (state != interactor.requestState) {
                interactor.emitError(WebErrorResult(WebErrorType.InvalidState, interactor.provider))
            } else {
                val eventTracker = interactor.eventTracker
                // When both id_token and code are present, id_token wins and no exchange is made.
                if (idToken != null) {
                    (eventTracker as AuthEventTrackerImpl).onRedirectHandled(interactor.provider)
                    interactor.emit(AuthSuccess(UisJwtToken(idToken), interactor.provider))
                } else if (code != null) {
                    val tracker = eventTracker as AuthEventTrackerImpl
                    tracker.onRedirectHandled(interactor.provider)
                    tracker.onTokenRequested(interactor.provider)
                    // Emitted before the exchange starts, so observers see progress while the
                    // request runs.
                    interactor.emit(InProgressState)

                    // Exchange the authorization code for an ID token
                    interactor.scope.launch {
                        val result = ((interactor.authUisRepository as AuthUisRepositoryImpl)
                            .authUisService as AuthUisServiceImpl)
                            .getUisToken(code)
                        if (result is TokenReceived) {
                            (interactor.eventTracker as AuthEventTrackerImpl).onTokenReceived(interactor.provider)
                            interactor.emit(AuthSuccess(result.token, interactor.provider))
                        } else if (result is TokenRequestFailed) {
                            (interactor.eventTracker as AuthEventTrackerImpl)
                                .onTokenRequestFailed(interactor.provider, result.error)
                            interactor.emit(AuthFailure(result.error.reason, interactor.provider))
                        }
                    }
                } else {
                    interactor.emitError(WebErrorResult(WebErrorType.Other, interactor.provider))
                }
            }
        }
    }
}
