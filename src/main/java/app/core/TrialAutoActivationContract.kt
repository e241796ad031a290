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
}

interface TrialAutoActivationStore : com.arkivanov.mvikotlin.core.store.Store<TrialAutoActivationIntent, TrialAutoActivationState, TrialAutoActivationLabel>

/** Activates the trial's code (no present key, no portal code). */
suspend fun LicenseActivationInteractor.activateLicense(activationCode: String): Result<LicenseActivationResult> = activate(activationCode, null, null)

/** Contacts technical support about an activation code; whether the message was handed to a mail app. */
interface TechnicalSupportContact {
    suspend fun send(activationCode: String, errorCode: Int): Boolean
}
