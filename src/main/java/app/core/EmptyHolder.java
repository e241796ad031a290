/*
 * One shared instance with no state, created when the class loads.
 */
package app.core;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
