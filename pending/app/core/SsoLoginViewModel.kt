package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SsoLoginViewModel(
    private val loginAnalyticsInteractor: AuthEventSink,
    private val authUisRepository: CallbackMarker,
    private val webSsoSettings: WebSsoSettings,
    private val coroutineScope: CoroutineScope2
) : WebLoginInteractor {

    /**
     * One extra buffer slot lets tryEmit queue a state for a slow collector without suspending; if
     * the slot is full, the state is dropped.
     */
    private val state = MutableSharedFlow<LoginState>(extraBufferCapacity = 1)

    private var accountPortal: ProviderType.AccountPortal = ProviderType.AccountPortal.General

    private var lastLoginUrl: String? = null

    private fun emitState(newState: LoginState) {
        Logger2.log(WebLoginLogTags.tag, "Emit new state $newState")
        state.tryEmit(newState)
    }

    /**
     * Analytics are recorded first, tagged with the current accountPortal and the error type name,
     * and then the result is emitted.
     */
    private fun onLoginResult(result: WebErrorResult) {
        loginAnalyticsInteractor.trackResult(
            provider = accountPortal,
            error = result.errorType.name
        )
        emitState(result)
    }
}
