package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context element that holds [value] for [threadLocal] and is keyed by that thread local.
 */
class ThreadLocalElement(
    private val value: Int?,
    val threadLocal: ThreadLocal<Any?>,
) : ThreadBoundElement {
    /**
     * get and minusKey match only against this key, which wraps threadLocal.
     */
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    /** Puts [oldState] back into [threadLocal]. */
    fun set(oldState: Any?) = threadLocal.set(oldState)

    /**
     * Stores [value] in [threadLocal] and returns the value it held before.
     */
    fun swap(context: CoroutineContext): Any? {
        // The caller must keep the returned previous value and pass it to set later, so the
        // thread's earlier value is restored.
        val leakedValue = threadLocal.get()
        threadLocal.set(value)
        return leakedValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
