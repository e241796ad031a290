/*
 * A singleton one-argument function that ignores its input and always returns null. Reuse instance
 * rather than creating new objects.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class NullTransform implements Function1 {
    public static final NullTransform instance = new NullTransform();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
