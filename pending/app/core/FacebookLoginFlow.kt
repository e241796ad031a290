package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.base.impl.BaseNativeLoginInteractor
import kotlinx.coroutines.flow.MutableSharedFlow

class FacebookLoginFlow(
    loginAnalyticsInteractor: AuthEventSink,
    coroutineScope: CoroutineScope2,
    uisRemoteService: UisRemoteService,
) : BaseNativeLoginInteractor(
    coroutineScope = coroutineScope,
    activeScheme = facebookScheme,
    uisRemoteService = uisRemoteService
),
    LoginResultListener {

    /**
     * One extra buffer slot lets tryEmit hand over a state without suspending. With no replay, a
     * state emitted while nobody collects is not kept.
     */
    val stateFlow = MutableSharedFlow<LoginFlowState>(extraBufferCapacity = 1)
    val analyticsInteractor = loginAnalyticsInteractor

    override fun onTokenError(uisError: AuthError3, identityProviderInfo: IdentityProviderInfo) {
        // Analytics is recorded before the state is emitted, on both the error and success paths.
        analyticsInteractor.onSsoLoginError(facebookScheme, uisError)
        emitState(UisErrorWrapper(uisError.code, identityProviderInfo))
    }

    override fun onTokenReceived(token: UisToken) {
        analyticsInteractor.onSsoLoginSuccess(facebookScheme)
        emitState(SuccessResult4(token))
    }

    fun emitState(result: LoginFlowState) {
        Logger.debug(FacebookLoginFlowLog.TAG, "Emit new state $result")
        // The tryEmit result is ignored. A state that finds the buffer full is dropped.
        stateFlow.tryEmit(result)
    }

    companion object {
        val facebookScheme = ProviderType.ActiveScheme.Facebook
    }
}
