package app.core

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineScope

/**
 * The wizard's executors over MVIKotlin's [CoroutineExecutor], under the names they call: a
 * message to the reducer is emitted as state (or news), a label as an effect (or action).
 */
abstract class BaseExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any> :
    CoroutineExecutor<Intent, Action, State, Message, Label>() {

    /** The store's current state. */
    fun currentState(): State = state()

    /** The executor's scope, cancelled when the store is disposed. */
    protected val coroutineScope: CoroutineScope get() = scope

    override fun executeAction(action: Action) = processAction(action)

    /** Handles the store's action. */
    protected open fun processAction(action: Action) {}

    protected fun emitState(message: Message) = dispatch(message)

    protected fun updateState(message: Message) = dispatch(message)

    protected fun publishNews(message: Message) = dispatch(message)

    protected fun emitEffect(label: Label) = publish(label)

    protected fun dispatchAction(label: Label) = publish(label)
}

/** The store's current state, as the executors read it. */
val <State : Any> BaseExecutor<*, *, State, *, *>.state: State get() = currentState()

/** An executor whose messages are its states. */
typealias BaseCoroutineExecutor<Intent, Action, State, Label> = BaseExecutor<Intent, Action, State, State, Label>
