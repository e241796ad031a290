/*
 * Coroutine context element created with the given key whose exception handler discards every
 * exception it receives, so nothing is logged or rethrown.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    public ExceptionHandlerElement(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
