/*
 * A stateless singleton listener value that prints as "ChooseLicenseNav". Any two
 * ChooseLicenseNavigation objects compare equal and share one fixed hash, so matching by equals or
 * by instance gives the same result.
 */
package app.core;

public final class ChooseLicenseNavigation implements Listener {
    public static final ChooseLicenseNavigation instance = new ChooseLicenseNavigation();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChooseLicenseNavigation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1633541292;
    }

    @Override
    public final String toString() {
        return "ChooseLicenseNav";
    }
}
