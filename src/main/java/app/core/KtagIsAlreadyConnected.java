/*
 * A ConnectKtagResult singleton: every instance is equal to every other, hashes to one fixed
 * constant and prints its class name, so callers can match it by equality.
 */
package app.core;

public final class KtagIsAlreadyConnected implements ConnectKtagResult {
    public static final KtagIsAlreadyConnected INSTANCE = new KtagIsAlreadyConnected();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Type alone decides equality, since the class holds no state.
        if (!(other instanceof KtagIsAlreadyConnected)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 782996270;
    }

    @Override
    public final String toString() {
        return "KtagIsAlreadyConnected";
    }
}
