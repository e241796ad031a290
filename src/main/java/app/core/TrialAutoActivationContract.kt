package app.core

/** What the trial auto-activation step opens with: the trial's activation code. */
data class TrialAutoActivationArgs(val activationCode: String)

/** What the trial auto-activation screen asks for: activate, or open the licence portal. */
interface TrialAutoActivationIntent

data object TrialExecuteIntent : TrialAutoActivationIntent
data object TrialOpenLitePortal : TrialAutoActivationIntent

/** The screen's one state (its progress); what happens is told by labels. */
sealed interface TrialAutoActivationState {
    data object Initial : TrialAutoActivationState
}

/** Where the trial auto-activation goes: activated, refused (with the licensing's code), an error, closed. */
interface TrialAutoActivationLabel

data object LicenseActivated : TrialAutoActivationLabel
data class LicenseNotActivated(val resultCode: com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode) : TrialAutoActivationLabel
data object TrialUnknownError : TrialAutoActivationLabel
data object TrialClose : TrialAutoActivationLabel
data object TrialSucceeded : TrialAutoActivationLabel
data class TrialShowErrorSnackbar(val error: Any) : TrialAutoActivationLabel

data class TrialErrorCode(val code: Int)

/** The activation errors the screen's snackbar names. */
object ActivationErrors {
    data object ContactSupportFailed
    data object TECHNICAL_SUPPORT_ERROR
}

interface TrialAutoActivationStore : com.arkivanov.mvikotlin.core.store.Store<TrialAutoActivationIntent, TrialAutoActivationState, TrialAutoActivationLabel>

/** Activates the trial's code (no present key, no portal code). */
suspend fun LicenseActivationInteractor.activateLicense(activationCode: String): Result<LicenseActivationResult> = activate(activationCode, null, null)

/** Contacts technical support about an activation code; whether the message was handed to a mail app. */
interface TechnicalSupportContact {
    suspend fun send(activationCode: String, errorCode: Int): Boolean
}

// The auto-activation (the install referrer's activation code), beside the trial's.

/** What the auto-activation dialog asks for: activate the referrer's code, or open the licence portal. */
interface AutoActivationIntent

data object ExecuteLicenseIntent : AutoActivationIntent
data object OpenLitePortalIntent : AutoActivationIntent

sealed interface AutoActivationState {
    data object Initial : AutoActivationState
}

/** What the auto-activation tells its dialog. */
sealed interface AutoActivationNews {
    data object LicenseActivated : AutoActivationNews
    data class LicenseActivationError(val resultCode: com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode) : AutoActivationNews
    data object NoConnection : AutoActivationNews
    data object UnknownError : AutoActivationNews
    data object CloseDialogAction : AutoActivationNews
    data class ShowErrorSnackbar(val error: Any) : AutoActivationNews
}

sealed interface AutoActivationErrors {
    data class StoreError(val code: Int) : AutoActivationErrors
}

interface AutoActivationStore

object CompositingUtil {
    suspend fun activateLicense(licenseInteractor: LicenseActivationInteractor, activationCode: String) = licenseInteractor.activateLicense(activationCode)
}
