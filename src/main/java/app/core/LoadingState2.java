/*
 * Stateless singleton loading state with a fixed hash code.
 */
package app.core;

public final class LoadingState2 implements DataState2 {
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState2)) {
            return false;
        }
        // Any LoadingState2 counts as equal, since the type carries no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return -883211935;
    }

    @Override
    public final String toString() {
        // Returns "Loading", not the class name.
        return "Loading";
    }
}
