/*
 * A state-flow slot that lets one coroutine suspend until signalled. waiter is null while the slot
 * is free, holds InteropPredicate.NONE once acquired, and holds the parked continuation while
 * await is suspended. tryAcquire has to come first, because await parks only over NONE and
 * otherwise resumes at once.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlowImpl

class SuspendSignal : SharedFlowSlot<StateFlowImpl<*>>() {
    val waiter = AtomicReference<Any?>(null)

    /**
     * Succeeds only on a free slot and marks it with NONE; an occupied slot returns false.
     */
    override fun tryAcquire(owner: StateFlowImpl<*>): Boolean {
        val state = waiter
        val acquired: Boolean
        if (state.get() != null) {
            acquired = false
        } else {
            state.set(InteropPredicate.NONE)
            acquired = true
        }
        return acquired
    }

    override fun drainSlots(owner: StateFlowImpl<*>): Array<Continuation<*>?> {
        // Releasing clears waiter back to null and reports no continuations to resume.
        waiter.set(null)
        return CoroutineAwaiter.EMPTY_RESUMES
    }

    suspend fun await() {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable = CancellableContinuationImpl(1, continuation.intercepted())
            cancellable.initCancellability()
            val state = waiter
            val none = InteropPredicate.NONE
            // Park the continuation; if the slot no longer holds NONE it was already signalled, so resume at once.
            while (!state.compareAndSet(none, cancellable)) {
                if (state.get() !== none) {
                    cancellable.resumeWith(Result.success(Unit))
                    break
                }
            }
            cancellable.getResult()
        }
    }
}
