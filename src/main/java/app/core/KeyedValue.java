/*
 * A ValueKey holding one immutable int.
 */
package app.core;

public final class KeyedValue implements ValueKey {
    public final int value;

    public KeyedValue(int value) {
        this.value = value;
    }
}
