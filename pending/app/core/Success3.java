/*
 * Stateless singleton success result for a delete; all instances compare equal and print as
 * Success.
 */
package app.core;

public final class Success3 implements DeleteResult {
    public static final Success3 INSTANCE = new Success3();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success3)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps the hash consistent with equals, which treats every instance as
        // equal.
        return -1188810402;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
