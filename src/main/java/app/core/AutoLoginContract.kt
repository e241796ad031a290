package app.core

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

const val AutoLoginTag = "AutoLogin"

/** What the auto-login screen tells its store. */
interface AutoLoginIntent

data object AgreementsClicked : AutoLoginIntent

data object AgreementsResult : AutoLoginIntent

data object RetryClicked : AutoLoginIntent

data object ContinueClicked : AutoLoginIntent

data object SkipClicked : AutoLoginIntent

/** The store's start: it signs in at once. */
interface AutoLoginAction

data object StartLogin : AutoLoginAction

/** What the auto-login store publishes. */
interface AutoLoginLabel

data class CloseAutoLogin(val isVpnFlow: Boolean) : AutoLoginLabel

data class OpenSignIn(val isVpnFlow: Boolean) : AutoLoginLabel

data class ShowAgreements(val purpose: AgreementPurpose) : AutoLoginLabel

/** The VPN flow's confirmation before the step is left. */
data object VpnConfirmExit

/** A dialog of the step: the VPN exit confirmation or the auto-login dialog of a login type. */
data class ShowDialog(val dialog: Any) : AutoLoginLabel

/** The progress dialog to show; null closes it. */
data class ProgressChanged(val type: MykAuthDialogType?) : AutoLoginLabel

/** How an auto-login ended, under the connection interactor's names. */
typealias LoginResult = AuthState2
typealias LoginSuccess = SignedIn
typealias CertificateError = BadCertificateState
typealias NoInternetConnection = NoConnectionState
typealias ServerError = ErrorWithCode

/** The wizard's shared state, as the auto-login step names it. */
typealias StateHolder = MykWizardStateHolder

/** The auto-login store. */
interface AutoLoginStore : Store<AutoLoginIntent, AutoLoginState2, Any>

/** The auto-login screen's state changes only with its args; the executor's output is labels. */
object AutoLoginReducer : Reducer<AutoLoginState2, Nothing> {
    override fun AutoLoginState2.reduce(msg: Nothing): AutoLoginState2 = this
}

/** Base of the auto-login executor: [dispatch] sends everything out as a label. */
abstract class ExecutorHolder<Intent : Any, Action : Any> : CoroutineExecutor<Intent, Action, AutoLoginState2, Nothing, Any>() {
    @JvmName("dispatchLabel")
    protected fun dispatch(label: Any) = publish(label)

    companion object {
        /** The one thread every `AgreementTextView` loads and formats its text on (created on first use). */
        @JvmField
        var executor: java.util.concurrent.ExecutorService? = null
    }
}

fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launch(block = block)

/** The login type's name, as the logs and analytics give it. */
fun AutoLoginAction2.toAutologinType(): String = this::class.simpleName.orEmpty()

/** The auto-login step: its store, shown by AutoLoginScreen. */
interface AutoLoginComponent : com.dorrarex.platform.components.common.ui.ComposeComponent {
    val store: AutoLoginStore
}
