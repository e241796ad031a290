package app.core

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineScope

/**
 * The wizard's executors over MVIKotlin's [CoroutineExecutor], under the names they call: a
 * message to the reducer is emitted as state, a label as an effect.
 */
abstract class BaseExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any> :
    CoroutineExecutor<Intent, Action, State, Message, Label>() {

    /** The store's current state. */
    protected val state: State get() = state()

    /** The executor's scope, cancelled when the store is disposed. */
    protected val coroutineScope: CoroutineScope get() = scope

    protected fun emitState(message: Message) = dispatch(message)

    protected fun updateState(message: Message) = dispatch(message)

    protected fun emitEffect(label: Label) = publish(label)
}

/** An executor whose messages are its states. */
typealias BaseCoroutineExecutor<Intent, Action, State, Label> = BaseExecutor<Intent, Action, State, State, Label>
