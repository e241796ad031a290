package app.core

import com.dorrarex.platform.components.common.network.models.NetworkState
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.LicenseReady
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.myk.auth.sso.facebook.api.FacebookErrorType
import com.dorrarex.platform.components.myk.auth.sso.google.api.GoogleErrorType
import com.dorrarex.platform.components.myk.auth.sso.web.api.WebErrorType
import com.dorrarex.platform.components.myk.auth.sso.yandex.api.YandexErrorType
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.flow.Flow

/** What the SSO sign-in step opens with. */
data class SsoSignInArgs(
    val showBackArrow: Boolean,
    val isRuRegion: Boolean,
    val useSsoWeb: Boolean,
    val isSkipLicenseOnFinish: Boolean,
    val isLoadAndShowLicenseInfo: Boolean,
    val licenseFilter: LicenseFilter,
    val isPSMMigrationEnabled: Boolean,
)

typealias SsoProvider = ProviderType

/** What the SSO sign-in screen (and the providers' login states) tell its store. */
interface SsoSignInIntent

data object SsoClearOpenEmail : SsoSignInIntent
sealed interface SsoNavigationIntent : SsoSignInIntent { data object Back : SsoNavigationIntent }
internal data class NetworkIntent(val authMethod: AuthMethod) : SsoSignInIntent
sealed interface SsoIntent : SsoSignInIntent { data object Retry : SsoIntent }
data class SsoDialogIntent(val action: SsoDialogAction) : SsoSignInIntent
data class ErrorIntent(val action: ErrorDialogAction) : SsoSignInIntent
sealed interface EmailIntent : SsoSignInIntent { data object Restore : EmailIntent }
sealed interface LicenseIntent : SsoSignInIntent { data object Choose : LicenseIntent }
data class FacebookStateIntent(val state: FacebookLoginState) : SsoSignInIntent
data class GoogleStateIntent(val state: GoogleLoginState) : SsoSignInIntent
data class WebStateIntent(val state: WebLoginState) : SsoSignInIntent
data class YandexStateIntent(val state: YandexLoginState) : SsoSignInIntent

typealias NewWebState = WebStateIntent
typealias WebState = WebLoginState

/** What the SSO sign-in store starts with. */
interface SsoSignInAction

data object SsoScreenShown : SsoSignInAction
data object SsoTrackScreenShown : SsoSignInAction

/** A change of the SSO sign-in screen: its dialog, its providers, or where it goes (kept as its event). */
interface SsoSignInMessage

sealed interface SsoAuthEvent : SsoSignInMessage { data object Idle : SsoAuthEvent }
sealed interface SsoNavigationEvent : SsoSignInMessage { data object Close : SsoNavigationEvent }
data object SsoAuthSuccessResult : SsoSignInMessage
data class SsoShowAuthDialog(val dialogType: MykAuthDialogType?) : SsoSignInMessage
data object SsoShowSsoError : SsoSignInMessage
data class SsoUisErrorEvent(val providerType: SsoProvider, val error: UisErrorType, val isPSMMigrationEnabled: Boolean) : SsoSignInMessage
sealed interface SsoUisErrorWrapper : SsoSignInMessage { data object Offline : SsoUisErrorWrapper }
data object SsoFinish : SsoSignInMessage
data object SsoChooseLicense : SsoSignInMessage
data class OpenEmailAuth(val isSignUp: Boolean) : SsoSignInMessage
data class ProvidersLoaded(val providers: List<ProviderType.AccountPortal>) : SsoSignInMessage

/** Where the SSO sign-in screen sends the person. */
interface SsoSignInLabel

data class NavigateEmail(val includeMailChooser: Boolean) : SsoSignInLabel
data class OpenSsoProvider(val provider: SsoProvider?) : SsoSignInLabel
data class SsoSignUpNav(val selectedProviderType: SsoProvider, val uisToken: String) : SsoSignInLabel

/** The SSO sign-in screen: the sign-in methods it offers, the dialog it shows, and its last event. */
internal data class SsoSignInState(
    val showBackArrow: Boolean,
    val isInternetConnected: Boolean,
    val isAuthLoading: Boolean,
    val isRuRegion: Boolean,
    val authMethods: List<AuthMethod>,
    val isDisabled: Boolean,
    val dialog: MykAuthDialogType?,
    val event: SsoSignInMessage? = null,
) {
    val providers: List<AuthMethod> get() = authMethods
}

/** The SSO sign-in screen's reducer: the web sign-in's available providers and e-mail, in the region's order. */
internal object SsoSignInReducer : com.arkivanov.mvikotlin.core.store.Reducer<SsoSignInState, SsoSignInMessage> {
    override fun SsoSignInState.reduce(msg: SsoSignInMessage): SsoSignInState = when (msg) {
        is SsoShowAuthDialog -> copy(dialog = msg.dialogType, isAuthLoading = msg.dialogType != null)
        is ProvidersLoaded -> copy(authMethods = (msg.providers.mapNotNull { portal -> AuthMethod.entries.firstOrNull { it.name == portal.name } } + AuthMethod.Email)
            .distinct().sortedBy { if (isRuRegion) it.ruRegionPriority else it.otherRegionsPriority })
        SsoAuthEvent.Idle -> copy(dialog = null, isAuthLoading = false, event = null)
        SsoUisErrorWrapper.Offline -> copy(isInternetConnected = false, event = msg)
        else -> copy(event = msg)
    }
}

internal interface SsoSignInStore : com.arkivanov.mvikotlin.core.store.Store<SsoSignInIntent, SsoSignInState, SsoSignInLabel>

/** The success dialog shown once signed in. */
fun SignInSuccessDialog(isPurchaseLicense: Boolean): MykAuthDialogType = LicenseReady(isPurchaseLicense)

/** The UIS token the sign-in goes on with. */
data class TokenAuthParams(val uisToken: String)

typealias ConnectionSuccess = SignedIn

/** Signs in with a provider's UIS token; without a token there is nothing to sign in with. */
suspend fun AuthComponentProvider.connect(params: TokenAuthParams): Result<AuthState2> =
    if (params.uisToken.isEmpty()) Result.failure(IllegalStateException("no UIS token")) else signInByUisToken(AuthParams(params.uisToken), null)

fun MykWizardStateHolder.onAuthorized() = onSignedIn()

val LicenseInfoSuccess.licenses: List<*> get() = licenseInfo

/** The device's network state, as the network component's dispatcher knows it. */
fun NetworkListenerBase.currentNetworkState(): NetworkState = (this as? NetworkStateMonitor)?.currentNetworkState ?: NetworkState.Disconnected

/** The help page for a provider the account servers restrict. */
suspend fun MykUrlInteractor.getSsoUrl(provider: SsoProvider): String =
    requestUrl(PortalRequest.SsoRestrictedHelp((provider as ProviderType.AccountPortal).providerName)).getOrNull().let { (it as? UrlSuccessResult)?.url.orEmpty() }

/** The app's account events, where the wizard's SSO executor asks for them. */
val WizardAnalyticsInteractorImpl.myKDiBuilder: WizardAnalyticsInteractorImpl get() = this

fun WizardAnalyticsInteractorImpl.myKAnalyticsInteractor(): MyKAnalyticsInteractor = sender.value

/** The account check's answer, as the SSO executor reads it. */
val ResultNative.exists: Boolean get() = this == ResultNative.OK

// The providers' sign-in states.

sealed interface WebLoginState {
    /** The code is being exchanged (the web flow's progress). */
    data object Idle : WebLoginState
    data class Error(val errorType: WebErrorType, val provider: ProviderType?) : WebLoginState { val error get() = errorType }
    data class UisError(val uisError: UisErrorType, val providerType: SsoProvider) : WebLoginState
    data class Success(val token: UisJwtToken, val provider: ProviderType?) : WebLoginState { val result get() = token }
}

typealias WebErrorResult = WebLoginState.Error
typealias InProgressState = WebLoginState.Idle

val UisJwtToken.uisToken: String get() = token

val UisToken.uisToken: String get() = value

/** The UIS's refusal, as the providers' sign-in states carry it. */
val UisAuthError.errorInfo: UisErrorType get() = type
val UisAuthError.code: UisErrorType get() = type

/** The Yandex and Facebook sign-ins (their SDK's token exchanged at the UIS): their states. */
interface YandexLoginInteractor {
    val yandexStates: Flow<YandexLoginState>
}

interface FacebookLoginInteractor {
    val facebookStates: Flow<FacebookLoginState>
}

typealias YandexState = YandexLoginState
typealias NewYandexState = YandexStateIntent
typealias FacebookState = FacebookLoginState
typealias NewFacebookState = FacebookStateIntent

object YandexAuthTags {
    const val TAG = "[Myk.Yandex]"
}

object FacebookLoginFlowLog {
    const val TAG = "[Myk.Facebook]"
}

object BaseLog {
    const val TAG = "[Myk.Sso]"
}

sealed interface GoogleLoginState {
    data object Loading : GoogleLoginState
    data class Error(val error: GoogleErrorType) : GoogleLoginState
    data class UisError(val error: UisErrorType, val info: IdentityProviderInfo? = null) : GoogleLoginState
    data class Success(val state: UisToken) : GoogleLoginState
}

sealed interface FacebookLoginState {
    data object Loading : FacebookLoginState
    data class Error(val error: FacebookErrorType) : FacebookLoginState
    data class UisError(val error: UisErrorType, val info: IdentityProviderInfo? = null) : FacebookLoginState
    data class Success(val state: UisToken) : FacebookLoginState
}

sealed interface YandexLoginState {
    data object Loading : YandexLoginState
    data class Error(val error: YandexErrorType) : YandexLoginState
    data class UisError(val error: UisErrorType, val info: IdentityProviderInfo? = null) : YandexLoginState
    data class Success(val state: UisToken) : YandexLoginState
}

/** The web sign-in: the providers the UIS offers and the states of a sign-in on its page. */
interface WebLoginInteractor {
    val webStates: Flow<WebLoginState>

    suspend fun requestAvailableProviders(): List<Pair<ProviderType.AccountPortal, Boolean>>
}

/** Handles the UIS page's redirect back to the app. */
interface WebLoginCallbacks

interface AuthUisService {
    suspend fun getAvailableProviders(): BaseResult

    suspend fun getUisToken(code: String): AuthBaseResult
}

interface AuthUisRepository : CallbackMarker

/** The providers the UIS's discovery lists. */
sealed interface BaseResult
data class ProvidersSuccess(val providers: List<Pair<ProviderType.AccountPortal, Boolean>>) : BaseResult
data class ProvidersFailure(val error: UisAuthError) : BaseResult

/** A web sign-in code's exchange. */
sealed interface AuthBaseResult
data class TokenReceived(val token: UisJwtToken) : AuthBaseResult
data class TokenRequestFailed(val error: UisAuthError) : AuthBaseResult

val UisAuthError.reason: UisErrorType get() = type

typealias PreselectedProvider = Pair<ProviderType.AccountPortal, Boolean>

object ProviderList {
    val all: List<ProviderType.AccountPortal> = ProviderType.AccountPortal.entries
}

/** The web sign-in's events, logged. */
interface AuthEventSink {
    fun trackResult(provider: ProviderType, error: String)

    fun onSsoLoginSuccess(provider: ProviderType) = trackResult(provider, "none")

    fun onSsoLoginError(provider: ProviderType, error: UisAuthError) = trackResult(provider, error.type.name)
}

class AuthEventTracker : AuthEventSink {
    override fun trackResult(provider: ProviderType, error: String) = Logger.info(WebLoginLogTags.TAG, "result $provider: $error")
    fun onCancelled(provider: ProviderType?) = Logger.info(WebLoginLogTags.TAG, "cancelled $provider")
    fun onRedirectHandled(provider: ProviderType?) = Logger.info(WebLoginLogTags.TAG, "redirect handled $provider")
    fun onTokenRequested(provider: ProviderType?) = Logger.info(WebLoginLogTags.TAG, "token requested $provider")
    fun onTokenReceived(provider: ProviderType?) = Logger.info(WebLoginLogTags.TAG, "token received $provider")
    fun onTokenRequestFailed(provider: ProviderType?, error: UisAuthError) = Logger.info(WebLoginLogTags.TAG, "token request failed $provider: $error")
    fun reportSuccess(provider: ProviderType) = onSsoLoginSuccess(provider)
    fun reportError(provider: ProviderType, error: UisAuthError) = onSsoLoginError(provider, error)
}

object WebLoginLogTags {
    const val TAG = "[Myk.WebLogin]"
    const val tag = TAG
    const val sso = TAG
}

typealias WebLoginInteractorLogTags = WebLoginLogTags

object AuthUisLogTags {
    const val TAG = "[Myk.AuthUis]"
}

typealias AuthUisLog = AuthUisLogTags
