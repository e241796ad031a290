package app.core

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStore

/** What the QR sign-in screen tells its store. */
interface QrConnectIntent

/** A scanned code's text. */
typealias DataEvent = QrConnectIntent

data object InitIntent : QrConnectIntent

/** The invalid code's dialog was closed: scanning goes on. */
data object DismissIntent : QrConnectIntent

typealias ComponentEvent = QrCodeStore.Label

data object InitEvent : QrCodeStore.Label

/** The scanned code is not a sign-in code. */
data object DismissEvent : QrCodeStore.Label

/** A change of the QR screen's state. */
interface QrCodeAction

object QrConnectStoreLogging { const val TAG = "QrConnectStore" }

object QrConnectDataLogging { const val TAG = "QrConnectData" }

/** The QR screen's reducer. */
object QrCodeReducer : Reducer<QrCodeScanState, QrCodeAction> {
    override fun QrCodeScanState.reduce(msg: QrCodeAction): QrCodeScanState =
        if (msg is SetScanStateAction) QrCodeScanState(msg.scanState, cameraMocked) else this
}

/** Base of the QR store's executor: [handleIntent] takes the intents, [sendEvent] publishes, [updateState] changes the state. */
abstract class BaseStore : CoroutineExecutor<QrConnectIntent, Nothing, QrCodeScanState, QrCodeAction, QrCodeStore.Label>() {
    abstract fun handleIntent(intent: Any?)

    override fun executeIntent(intent: QrConnectIntent) = handleIntent(intent)

    protected fun sendEvent(label: QrCodeStore.Label) = publish(label)

    protected fun updateState(action: QrCodeAction) = dispatch(action)
}
