/*
 * Coroutine whose awaitReceive passes the same continuation to awaitInternal and returns its
 * result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class SuspendingActor extends CoroutineBase implements DeferredResult {
    @Override // app.core.DeferredResult
    public final Object awaitReceive(Continuation continuation) {
        Object result = awaitInternal(continuation);
        return result;
    }

    public SuspendingActor(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }
}
