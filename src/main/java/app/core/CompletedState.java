/*
 * A stateless singleton for one connecting status. Every instance equals every other, so the
 * constant hash agrees with equals.
 */
package app.core;

public final class CompletedState implements TagConnectingStatus {
    public static final CompletedState INSTANCE = new CompletedState();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 36731906;
    }

    /**
     * Prints "Completed", not the class name.
     */
    public String toString() {
        return "Completed";
    }
}
