/*
 * Immutable holder of two longs; equality is by object identity, since equals is not overridden.
 */
package app.core;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }
}
