package app.core

import android.graphics.Bitmap
import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason
import com.dorrarex.platform.components.myk.auth.main.captcha.model.CaptchaError
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

/** What the captcha screen tells its store. */
interface CaptchaIntent

interface CaptchaInput : CaptchaIntent

data object BackClicked : CaptchaIntent, SignUpIntent, AutoLoginIntent

data object RenewCaptchaIntent : CaptchaIntent

data class ConfirmCaptcha(val captcha: String) : CaptchaIntent

data object ClearErrorIntent : CaptchaIntent

data object HideRenewIntent : CaptchaIntent

/** What the captcha store starts with or hands itself. */
interface CaptchaAction

data class ProcessRenewResult(val result: RenewResult) : CaptchaAction

data class SetLoadingAction(val isLoading: Boolean) : CaptchaAction

/** A change of the captcha screen's state. */
interface CaptchaNews

data class ShowCaptchaNews(val bitmap: Bitmap) : CaptchaNews

data class SetLoadingNews(val isLoading: Boolean) : CaptchaNews

data class SetCaptchaInputNews(val input: String) : CaptchaNews

data class ShowErrorNews(val error: CaptchaError?) : CaptchaNews

data class SetRenewAvailableNews(val isRenewEnabled: Boolean) : CaptchaNews

/** The captcha screen: the picture, what was typed, loading, the inline error, whether a new picture can be asked for. */
data class CaptchaViewState(
    val bitmap: Bitmap? = null,
    val captchaValue: String = "",
    val isLoading: Boolean = false,
    val error: CaptchaError? = null,
    val isRenewEnabled: Boolean = true,
)

/** The captcha screen's reducer. */
class StateReducer : com.arkivanov.mvikotlin.core.store.Reducer<CaptchaViewState, CaptchaNews> {
    override fun CaptchaViewState.reduce(msg: CaptchaNews): CaptchaViewState = when (msg) {
        is ShowCaptchaNews -> copy(bitmap = msg.bitmap)
        is SetLoadingNews -> copy(isLoading = msg.isLoading)
        is SetCaptchaInputNews -> copy(captchaValue = msg.input)
        is ShowErrorNews -> copy(error = msg.error)
        is SetRenewAvailableNews -> copy(isRenewEnabled = msg.isRenewEnabled)
        else -> this
    }
}

/** The captcha screen's store. */
interface CaptchaStore : com.arkivanov.mvikotlin.core.store.Store<CaptchaIntent, CaptchaViewState, Any>

/** The value last sent for checking. */
sealed interface CaptchaCheckState

data object NoCaptcha : CaptchaCheckState

data class CheckCaptcha(val captcha: String) : CaptchaCheckState

/** Back out of the captcha, and why. */
data class BackNavigation(val backReason: CaptchaBackReason)

data object NavigateToLicenses

/** The arguments the captcha screen is opened with. */
@kotlinx.serialization.Serializable
data class CaptchaArgs(
    val licenseFilter: LicenseFilter,
    val isSignIn: Boolean,
    val shouldSuggestLicensesFromMyk: Boolean,
) {
    val requestLicenses: Boolean get() = shouldSuggestLicensesFromMyk
}

/** The captcha log's tag. */
object CaptchaLog {
    val tag: String = "CaptchaExecutor"
}

typealias MykLog = Logger2

typealias RenewResult = ErrorType

typealias AuthDoneDialog = com.dorrarex.platform.components.myk.auth.dialog.auth.model.LicenseReady

typealias SecretCodeRequiredResult = SecretCodeRequired

typealias AuthErrorResult = ErrorWithCode

typealias MykWizardAnalyticsInteractor = com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor
