/*
 * Holds one shared INSTANCE, created when the class initializes; adds nothing to EmptyBase.
 */
package app.core;

public final class SingletonHolder extends EmptyBase {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
