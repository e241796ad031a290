package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService
import com.hcaptcha.sdk.HCaptchaError

/** What the sign-up screen tells its store. */
interface DialogEvent3

/** An action the sign-up store starts with. */
interface ExecutorAction

/** Where the sign-up screen goes next, as its store publishes it. */
interface DialogEvent2

interface NavDestination : DialogEvent2

interface FinishAction : DialogEvent2

/** A change of the sign-up form's state. */
interface RegionAction

interface TitleValidationEvent

/** "I have an account": back to sign-in. */
data object HaveAccountClicked : DialogEvent3

data object OtherServiceClicked : DialogEvent3

data class SubmitSignUpIntent(val email: String, val region: Region2?, val receiveNews: Boolean) : DialogEvent3

data object EmailAlreadyExistsClicked : DialogEvent3

data class EmailChanged2(val email: String) : DialogEvent3

data class HCaptchaErrorReceived2(val error: HCaptchaError) : DialogEvent3

/** hCaptcha gave this token. */
data class CaptchaConfirmIntent(val token: String) : DialogEvent3

data object CaptchaCancelled : DialogEvent3

data class SetEmail(val email: String) : RegionAction

data class LoadingChanged(val isLoading: Boolean) : RegionAction

data object ResetCaptcha : RegionAction

data class SetCaptchaService(val service: CaptchaService, val services: List<CaptchaService>) : RegionAction

data object NavigateToSignIn : DialogEvent2

data object NavigateToOtherService : DialogEvent2

data object OpenAgreement : DialogEvent2

data class ShowAuthErrorAction(val dialog: MykAuthErrorDialogType) : DialogEvent2

data class ShowHCaptcha(val siteKey: String) : DialogEvent2

/** The sign-up form. */
data class State(
    val email: String = "",
    val titleError: Int? = null,
    val creationProgress: Boolean = false,
    val successDialog: Boolean = false,
    val gdprAgreementEnabled: Boolean,
    val selectedRegion: Region2?,
    val regionLoadingProgress: Boolean = false,
    val isRegionPreselected: Boolean,
    val currentCaptchaService: CaptchaService? = null,
    val captchaServices: List<CaptchaService>? = null,
)

/** The sign-up form's store. */
interface MykSignUpStore : com.arkivanov.mvikotlin.core.store.Store<DialogEvent3, State, DialogEvent2>

typealias MykSignUpIntents = DialogEvent3

/** The arguments the sign-up screen is opened with. */
@kotlinx.serialization.Serializable
data class SignUpArgs(
    val preselectedRegion: Region2?,
    val agreementPurpose: com.dorrarex.platform.components.myk.auth.models.AgreementPurpose,
    val licenseFilter: com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter,
    val shouldSuggestLicensesFromMyk: Boolean,
) {
    val region: Region2? get() = preselectedRegion
}

/** The characters a made-up password takes its characters from, group by group. */
object PasswordCharacters {
    val groups: List<String> = listOf(
        "abcdefghijklmnopqrstuvwxyz",
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
        "0123456789",
        "!#$%&()*+-.:;<=>?@[]^_{}~",
    )
}

/** The account's connection interactor, under the name the wizard's screens use. */
typealias MykConnectionInteractor = AuthComponentProvider

typealias Password = AuthParams

typealias RegionsSuccess = RegionsRequestSucceeded

typealias RegionMapper2 = RegionResolver

typealias MykAuthSuccessDialogType = com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthSuccessDialogType

typealias ErrorCodeState = ErrorWithCode

typealias WizardAnalyticsInteractor = com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor

/** The inline message of an authentication result, or null for none of its own. */
fun AuthState2.errorMessageRes(): Int? = CoroutineLauncher.resultCodeOf(this)
