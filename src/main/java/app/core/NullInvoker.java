/*
 * Shared one-argument function that ignores its argument and always returns null; reuse INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class NullInvoker implements Function1 {
    public static final NullInvoker INSTANCE;

    static {
        INSTANCE = new NullInvoker();
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return null;
    }
}
