/*
 * The same null-returning Function1 as a separate type; its INSTANCE is a different object from
 * NullReturningFunction's.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class NullReturningFunctionB implements Function1 {
    public static final NullReturningFunctionB INSTANCE = new NullReturningFunctionB();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
