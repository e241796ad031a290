/*
 * Drives the web SSO sign-in. authorizationUrl picks the provider, draws fresh state and nonce
 * values and builds the authorize request from WebSsoSettings, while login states and errors reach
 * collectors of webStates. Errors pass through onLoginResult, which records them against the
 * provider that authorizationUrl chose last before emitting them.
 */
package app.core

import android.net.Uri
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.web.api.AuthFlowType
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisRepositoryImpl
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.AuthUisRepository as CallbackMarker
import app.core.WebLoginState as LoginState

internal class SsoLoginViewModel(
    private val loginAnalyticsInteractor: AuthEventSink,
    val authUisRepository: CallbackMarker,
    private val webSsoSettings: WebSsoSettings,
    private val coroutineScope: CoroutineScope2
) : WebLoginInteractor {

    override val webStates: Flow<LoginState> get() = state

    val eventTracker: AuthEventSink get() = loginAnalyticsInteractor

    val scope: CoroutineScope2 get() = coroutineScope

    val provider: ProviderType.AccountPortal get() = accountPortal

    /** The state sent with the sign-in page's request; the redirect must carry it back. */
    var requestState: String? = null

    /**
     * authUisRepository must be an AuthUisRepositoryImpl, or the cast throws ClassCastException.
     */
    override suspend fun requestAvailableProviders() = (authUisRepository as AuthUisRepositoryImpl).requestAvailableProviders()

    fun emit(newState: LoginState) = emitState(newState)

    fun emitError(result: WebErrorResult) = onLoginResult(result)

    /**
     * The UIS's sign-in page for [providerType], which the SSO activity opens in a browser tab: the
     * provider's path, then connect/authorize with the client, the redirect, the response type,
     * the scope, a nonce and the state kept here.
     */
    fun authorizationUrl(providerType: ProviderType.AccountPortal): String {
        accountPortal = providerType
        // General adds no path segment, so its URL goes straight to connect/authorize under the
        // base, while other providers add their lowercased name.
        val providerPath = if (providerType == ProviderType.AccountPortal.General) "" else providerType.providerName.lowercase()
        // state and nonce protect the authorization round trip, so they come from a secure source
        val secureRandom = SecureRandom()
        // Each call replaces the stored state, so only the newest URL's redirect can match; values
        // range from 0 to Int.MAX_VALUE - 1.
        requestState = secureRandom.nextInt(Int.MAX_VALUE).toString()
        val nonce = secureRandom.nextInt(Int.MAX_VALUE).toString()
        val builder = Uri.parse(webSsoSettings.uisBaseAuthUrl).buildUpon()
        if (providerPath.isNotEmpty()) {
            builder.appendPath(providerPath)
        }
        // The when has no else, so it compiles only while these two cases cover every
        // AuthFlowType.
        val responseType = when (webSsoSettings.authFlowType) {
            AuthFlowType.Implicit -> "id_token"
            AuthFlowType.AuthCode -> "code"
        }
        return builder.appendPath("connect").appendPath("authorize")
            .appendQueryParameter("client_id", webSsoSettings.clientId)
            .appendQueryParameter("redirect_uri", webSsoSettings.redirectUri)
            .appendQueryParameter("response_type", responseType)
            .appendQueryParameter("scope", webSsoSettings.clientScope)
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("state", requestState)
            .build().toString()
    }

    /**
     * With no replay and one spare slot, tryEmit never suspends: a state emitted with no collector
     * is lost, and one is dropped when a slow collector leaves the slot full.
     */
    private val state = MutableSharedFlow<LoginState>(extraBufferCapacity = 1)

    private var accountPortal: ProviderType.AccountPortal = ProviderType.AccountPortal.General

    private var lastLoginUrl: String? = null

    private fun emitState(newState: LoginState) {
        Logger2.log(WebLoginLogTags.tag, "Emit new state $newState")
        state.tryEmit(newState)
    }

    private fun onLoginResult(result: WebErrorResult) {
        // Analytics records the error type's name before the state is emitted.
        loginAnalyticsInteractor.trackResult(
            provider = accountPortal,
            error = result.errorType.name
        )
        emitState(result)
    }
}
