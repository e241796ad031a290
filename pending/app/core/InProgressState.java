/*
 * A stateless singleton operation state that prints as "InProgress". Every InProgressState equals
 * every other and all share one fixed hash, so it behaves the same as comparing with instance.
 */
package app.core;

public final class InProgressState implements OperationState {
    public static final InProgressState instance = new InProgressState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 486228401;
    }

    @Override
    public final String toString() {
        return "InProgress";
    }
}
