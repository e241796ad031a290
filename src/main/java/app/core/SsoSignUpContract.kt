package app.core

import com.dorrarex.platform.components.myk.auth.dialog.auth.model.LicenseReady

/** What the SSO sign-up screen tells its store. */
interface SignUpIntent

interface SignUpScreenEvent : SignUpIntent

/** What the SSO sign-up store starts with. */
interface SignUpAction

data class InitAction(val hasPreselectedRegion: Boolean) : SignUpAction

/** A change of the SSO sign-up screen's state. */
interface SignUpMessage

data class RegionLoading(val isLoading: Boolean) : SignUpMessage

/** Where the SSO sign-up screen goes next. */
interface SignUpLabel

data class DialogState(val state: MykAuthDialogType?) : SignUpLabel

data object NavigateBack : SignUpLabel

data object SignUpCompleted : SignUpLabel

data object SignUpError : SignUpLabel

/** The SSO sign-up screen: the region (chosen or found), whether it was given, whether it can be changed, loading. */
data class MykSsoSignUpState(
    val region: Region2?,
    val isRegionPreselected: Boolean,
    val isRegionSelectable: Boolean,
    val isRegionLoading: Boolean = false,
)

typealias SignUpState = MykSsoSignUpState

/** The SSO sign-up screen's reducer. */
object MykSsoSignUpReducer : com.arkivanov.mvikotlin.core.store.Reducer<MykSsoSignUpState, SignUpMessage> {
    override fun MykSsoSignUpState.reduce(msg: SignUpMessage): MykSsoSignUpState = when (msg) {
        is RegionLoading -> copy(isRegionLoading = msg.isLoading)
        is SetSelectedRegion2 -> copy(region = msg.region)
        else -> this
    }
}

/** The SSO sign-up screen's store. */
interface MykSsoSignUpStore : com.arkivanov.mvikotlin.core.store.Store<SignUpIntent, MykSsoSignUpState, SignUpLabel>

/** The UIS token a provider's sign-in gave, as the account's connection takes it. */
data class MykToken(val uisToken: String)

typealias AuthSuccess = SignedIn

typealias MykRegionMapper = RegionResolver

/** The success dialog; allowHide lets it close on its own. */
fun LoadingDialog(allowHide: Boolean): MykAuthDialogType = MykAuthSuccessDialogType(isSignUp = allowHide)

fun defaultAuthExtras(): AccountCreationOptions = defaultAccountCreationOptions()

/** Signs in with the UIS token a provider's sign-in gave. */
suspend fun AuthComponentProvider.signIn(ability: MykToken): Result<AuthState2> = signInByUisToken(AuthParams(ability.uisToken), null)
