/*
 * Native sign-in handler for the fixed DEFAULT_PROVIDER that turns token results into states on a
 * shared flow. Each result is first reported to the analytics sink, then emitted and logged along
 * with whether the emit succeeded.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.YandexLoginInteractor as NativeLoginHandler
import app.core.YandexLoginState as YandexAuthState
import app.core.YandexLoginState.Success as TokenReceivedState
import app.core.YandexLoginState.UisError as LoginFailedState
import app.core.UisToken as AuthToken
import app.core.UisAuthError as AuthError3

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.base.impl.BaseNativeLoginInteractor

class YandexAuthViewModel(
    val loginAnalyticsInteractor: AuthEventSink,
    coroutineScope: CoroutineScope,
    uisRemoteService: UisRemoteService
) : BaseNativeLoginInteractor(coroutineScope, DEFAULT_PROVIDER, uisRemoteService), NativeLoginHandler {

    /**
     * No replay and one extra buffer slot: with no subscribers a state is dropped, and when a
     * collector lags with the slot full, tryEmit returns false instead of suspending.
     */
    val stateFlow: MutableSharedFlow<YandexAuthState> =
        MutableSharedFlow(0, 1)

    override val yandexStates get() = stateFlow

    fun emitState(state: YandexAuthState) {
        val isEmitted = stateFlow.tryEmit(state)
        Logger2.log(YandexAuthTags.TAG, "Emit new state $state, result = $isEmitted")
    }

    /**
     * loginAnalyticsInteractor must also be an AuthEventTracker, or this cast throws.
     */
    override fun onTokenReceived(token: AuthToken) {
        (loginAnalyticsInteractor as AuthEventTracker).reportSuccess(DEFAULT_PROVIDER)
        emitState(TokenReceivedState(token))
    }

    override fun onTokenError(uisError: AuthError3, identityProviderInfo: IdentityProviderInfo) {
        (loginAnalyticsInteractor as AuthEventTracker).reportError(DEFAULT_PROVIDER, uisError)
        emitState(LoginFailedState(uisError.errorInfo, identityProviderInfo))
    }

    companion object {
        val DEFAULT_PROVIDER = ProviderType.ActiveScheme.Yandex
    }

}
