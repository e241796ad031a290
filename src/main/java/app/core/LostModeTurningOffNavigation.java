/*
 * Stateless navigation-host singleton. Equality is by type, hashCode is a fixed constant and
 * toString gives a fixed name, so any instance compares equal to the shared instance and hashes
 * the same.
 */
package app.core;

public final class LostModeTurningOffNavigation implements NavigationHost {
    public static final LostModeTurningOffNavigation instance = new LostModeTurningOffNavigation();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof LostModeTurningOffNavigation) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1257765552;
    }

    @Override
    public final String toString() {
        return "LostModeTurningOffNavigationHost";
    }
}
