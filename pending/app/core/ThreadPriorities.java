/*
 * Holds a singleton and four MultiModeHandler constants, built once in the static initializer with
 * arguments normal 0, high 1, medium 2 and low 3.
 */
package app.core;

public final class ThreadPriorities {
    public static final ThreadPriorities INSTANCE;
    public static final MultiModeHandler high;
    public static final MultiModeHandler low;
    public static final MultiModeHandler medium;
    public static final MultiModeHandler normal;

    static {
        INSTANCE = new ThreadPriorities();
        high = new MultiModeHandler(1);
        low = new MultiModeHandler(3);
        medium = new MultiModeHandler(2);
        normal = new MultiModeHandler(0);
    }
}
