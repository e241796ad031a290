/*
 * A shared Function1 whose invoke ignores its argument and returns null for any input, null
 * included.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class NullReturningFunction implements Function1 {
    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
