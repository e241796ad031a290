package app.core

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.dorrarex.platform.components.myk.auth.main.secretcode.model.SecretCodeError
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

/** What the secret code screen tells its store. */
interface DialogEvent

data object OnCancelEvent : DialogEvent

/** Go on without the code: to the licences or the wizard's end. */
data object OnRepeatRequestEvent : DialogEvent

data class ConfirmCodeIntent(val code: String) : DialogEvent

data object OnRenewCodeIntent : DialogEvent

data class OnActionClickedEvent(val action: ErrorDialogAction) : DialogEvent

data object RetrySecretCodeError : DialogEvent

/** The last thing the secret code screen asked for: a code check or a new code. */
interface SecretCodeAction

data class CheckCode(val lastCode: String) : SecretCodeAction

data object RenewCodeAction : SecretCodeAction

/** The secret code screen: the code's options and the inline error. */
internal data class SecretCodeState(val options: MykSecretCodeOptions, val error: SecretCodeError?)

data class OptionsChanged(val options: MykSecretCodeOptions)

internal data class ErrorChanged(val error: SecretCodeError?)

/** The secret code screen's reducer. */
internal class SecretCodeReducer : com.arkivanov.mvikotlin.core.store.Reducer<SecretCodeState, Any> {
    override fun SecretCodeState.reduce(msg: Any): SecretCodeState = when (msg) {
        is OptionsChanged -> copy(options = msg.options)
        is ErrorChanged -> copy(error = msg.error)
        else -> this
    }
}

/** The secret code screen's store; observe and subscribe give its labels and its states. */
internal interface SecretCodeStore : com.arkivanov.mvikotlin.core.store.Store<DialogEvent, SecretCodeState, Any> {
    fun observe(observer: Observer<Any>): Disposable

    fun subscribe(observer: Observer<Any>): Disposable

    /** What the secret code store publishes. */
    sealed interface Label {
        data object BackPressed : Label
        data object CancelPressed : Label
    }
}

/** A progress dialog to show; null closes it. */
data class ShowProgressDialog(val type: MykAuthDialogType?) : SecretCodeStore.Label

data class ShowErrorDialog(val errorData: MykAuthErrorDialogType) : SecretCodeStore.Label

data object OpenLicenses : SecretCodeStore.Label

interface StoreDisposable {
    fun dispose()
}

fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> StoreFactory.createStore(
    name: String?,
    initialState: State,
    executorFactory: () -> com.arkivanov.mvikotlin.core.store.Executor<Intent, Action, State, Message, Label>,
    reducer: com.arkivanov.mvikotlin.core.store.Reducer<State, Message>,
): com.arkivanov.mvikotlin.core.store.Store<Intent, State, Label> =
    create(name = name, initialState = initialState, executorFactory = executorFactory, reducer = reducer)

fun <Label : Any> com.arkivanov.mvikotlin.core.store.Store<*, *, Label>.subscribeNews(observer: com.arkivanov.mvikotlin.core.rx.Observer<Label>) = labels(observer)

fun <State : Any> com.arkivanov.mvikotlin.core.store.Store<*, State, *>.subscribeState(observer: com.arkivanov.mvikotlin.core.rx.Observer<State>) = states(observer)

/** The arguments the secret code screen is opened with. */
@kotlinx.serialization.Serializable
data class SecretCodeArgs(val licenseFilter: LicenseFilter, val shouldSuggestLicensesFromMyk: Boolean) {
    val needRequestLicenses: Boolean get() = shouldSuggestLicensesFromMyk
    val licenseRequestData: LicenseFilter get() = licenseFilter
}

object SecretCodeLog {
    const val TAG = "SecretCodeExecutor"
}

typealias SecretCodeAuthSuccess = SignedIn

typealias SecretCodeNoConnection = NoConnectionState

typealias SecretCodeAuthFailure = ErrorWithCode

typealias RenewCodeFailure = ErrorFailure

typealias RenewCodeSuccess = SecretCodeRenewed

typealias RenewResultCode = ErrorType

typealias RenewResultError = CodeErrorType

/** An error dialog with the server's code; without a retry button it offers the details instead. */
fun ErrorDialogModel(fault: Int, needShowRetryBtn: Boolean): MykAuthErrorDialogType = MykAuthErrorDialogTypeUnknown(fault, !needShowRetryBtn)
