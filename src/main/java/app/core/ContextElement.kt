/*
 * A coroutine context element whose key is always the companion Key object, so any implementation
 * replaces any other in a context.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface ContextElement : CoroutineContext.Element {

    suspend fun runWithContinuation(block: (Any?) -> Any?): Any?

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<ContextElement> {
        const val DEFAULT_VALUE = 0
    }
}
