/*
 * A stateless singleton for one lost-detection result. Instances are equal by type, the hash is
 * constant, and toString gives "SomethingWrong".
 */
package app.core;

public final class SomethingWrongState implements LostDetectionResult {

    public static final SomethingWrongState INSTANCE = new SomethingWrongState();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SomethingWrongState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1361213309;
    }

    public final String toString() {
        return "SomethingWrong";
    }
}
