/*
 * Reports the outcome of a Facebook native login. A token error or token success is first recorded
 * with the analytics sink, then published as a FacebookLoginState on a shared flow exposed as
 * facebookStates. The flow has no replay and one slot of extra buffer, and emitState uses tryEmit.
 * States emitted while no collector exists, or while that buffer is full, are therefore dropped
 * instead of suspending the caller.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.base.impl.BaseNativeLoginInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.core.FacebookLoginInteractor as LoginResultListener
import app.core.FacebookLoginState as LoginFlowState
import app.core.FacebookLoginState.Success as SuccessResult4
import app.core.FacebookLoginState.UisError as UisErrorWrapper
import app.core.UisAuthError as AuthError3

class FacebookLoginFlow(
    loginAnalyticsInteractor: AuthEventSink,
    coroutineScope: CoroutineScope2,
    uisRemoteService: UisRemoteService,
) : BaseNativeLoginInteractor(
    coroutineScope = coroutineScope,
    provider = facebookScheme,
    uisRemoteService = uisRemoteService
),
    LoginResultListener {

    val stateFlow = MutableSharedFlow<LoginFlowState>(extraBufferCapacity = 1)
    val analyticsInteractor = loginAnalyticsInteractor

    override val facebookStates get() = stateFlow

    override fun onTokenError(uisError: AuthError3, identityProviderInfo: IdentityProviderInfo) {
        analyticsInteractor.onSsoLoginError(facebookScheme, uisError)
        // Only the error code is kept from uisError, together with the provider info.
        emitState(UisErrorWrapper(uisError.code, identityProviderInfo))
    }

    override fun onTokenReceived(token: UisToken) {
        analyticsInteractor.onSsoLoginSuccess(facebookScheme)
        emitState(SuccessResult4(token))
    }

    fun emitState(result: LoginFlowState) {
        Logger.debug(FacebookLoginFlowLog.TAG, "Emit new state $result")
        stateFlow.tryEmit(result)
    }

    companion object {
        val facebookScheme = ProviderType.ActiveScheme.Facebook
    }
}
