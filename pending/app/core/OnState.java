/*
 * Singleton toggle state labelled On. Every OnState equals every other and shares one fixed hash
 * code, so matching by value works.
 */
package app.core;

public final class OnState implements ToggleState {
    public static final OnState INSTANCE = new OnState();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnState)) {
            return false;
        }
        OnState target = (OnState) other;
        return true;
    }

    public final int hashCode() {
        return 1655014094;
    }

    public final String toString() {
        return "On";
    }
}
