/*
 * Exposes one shared lazy value built from an IndexedLambda constructed with 4.
 */
package app.core;

public abstract class LazyDefaults {
    public static final LazyValue instance = Dependencies.lazyOf(new IndexedLambda(4));
}
