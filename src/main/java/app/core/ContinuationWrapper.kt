/*
 * Lets a continuation run under a different coroutine context while resumption still goes to the
 * delegate. For stack walking it reports the delegate as its caller frame and adds no element of
 * its own.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper(
    val delegate: Continuation<Any?>,
    override val context: CoroutineContext,
) : Continuation<Any?> by delegate, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    override fun getStackTraceElement() = null
}
