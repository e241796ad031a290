/*
 * value() returns null on every call, so callers must handle null.
 */
package app.core;

public abstract class NullableStringProvider {
    public final String value() {
        return null;
    }
}
