/*
 * Combines coroutine contexts and adds a default dispatcher when none is present. hasFlagElement
 * folds a context down to a Boolean, and mergeContexts uses that result to choose between a plain
 * plus and a fold-based rebuild of both sides. newCoroutineContext runs mergeContexts on the
 * scope's context first and then checks for an interceptor. updateUndispatchedCaller works on its
 * own, walking caller frames to record thread context on an UndispatchedTracker.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CoroutineContextUtils {
    @JvmStatic
    fun hasFlagElement(ctx: CoroutineContext): Boolean {
        return ctx.fold<Any?>(false, ContextFoldOp(6)) as Boolean
    }

    @JvmStatic
    fun mergeContexts(ctx: CoroutineContext, elem: CoroutineContext, globals: Boolean): CoroutineContext {
        // When neither side has the flag, elem is added with plus, so its elements replace any in
        // ctx that share a key. Otherwise ctx is rebuilt through ContextCopyFold, and elem through
        // ContextFoldOp(7) if it has the flag. elem is still added last, so it still wins on
        // shared keys.
        val ctxHasFlag = hasFlagElement(ctx)
        val elemHasFlag = hasFlagElement(elem)
        if (!ctxHasFlag && !elemHasFlag) {
            return ctx.plus(elem)
        }
        var added: CoroutineContext = elem
        val empty = EmptyCoroutineContext
        val folded = ctx.fold<Any?>(empty, ContextCopyFold()) as CoroutineContext
        if (elemHasFlag) {
            added = added.fold<Any?>(empty, ContextFoldOp(7)) as CoroutineContext
        }
        return folded.plus(added)
    }

    @JvmStatic
    fun newCoroutineContext(scope: ScopeHolder, ctx: CoroutineContext): CoroutineContext {
        val combined = mergeContexts(scope.scopeContext(), ctx, true)
        val dispatcher = DispatcherRegistry.defaultDispatcher
        // The default dispatcher is added only when no element sits under the
        // ContinuationInterceptor key, so a dispatcher already in the scope or in ctx is kept.
        return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) {
            combined.plus(dispatcher)
        } else {
            combined
        }
    }

    @JvmStatic
    fun updateUndispatchedCaller(cont: Continuation<*>, ctx: CoroutineContext, value: Any?): UndispatchedTracker? {
        if (cont !is CoroutineStackFrame) {
            return null
        }
        var tracker: UndispatchedTracker? = null
        // The walk runs only for contexts carrying UndispatchedMarker. cont itself is never tested
        // as a tracker; only its callers are. The method returns null if the chain ends or a
        // kotlinx.coroutines.c frame is reached before any tracker.
        if (ctx[UndispatchedMarker.key] != null) {
            // Walk up the caller frames until a tracker or a dispatched coroutine is found
            var frame: CoroutineStackFrame = cont
            while (frame !is kotlinx.coroutines.c) {
                frame = frame.callerFrame ?: break
                if (frame is UndispatchedTracker) {
                    tracker = frame
                    break
                }
            }
            tracker?.saveThreadContext(ctx, value)
            return tracker
        }
        return tracker
    }
}
