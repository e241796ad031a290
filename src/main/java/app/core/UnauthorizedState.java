/*
 * Singleton result shared by KtagRemoveResult and LostDetectionResult. It compares equal to any
 * UnauthorizedState and always prints "Unauthorized".
 */
package app.core;

public final class UnauthorizedState implements KtagRemoveResult, LostDetectionResult {
    public static final UnauthorizedState instance = new UnauthorizedState();

    @Override
    public final int hashCode() {
        // A fixed hash is consistent here because equals treats all instances of this type as
        // equal.
        return -1730836637;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnauthorizedState)) return false;
        UnauthorizedState unauthorizedState = (UnauthorizedState) other;
        return true;
    }

    @Override
    public final String toString() {
        return "Unauthorized";
    }
}
