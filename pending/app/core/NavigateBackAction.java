/*
 * A stateless singleton navigation action that prints as "NavigateBack". Any two
 * NavigateBackAction objects compare equal and share one fixed hash, so code can match on equals
 * or on instance.
 */
package app.core;

public final class NavigateBackAction implements NavigationAction {
    public static final NavigateBackAction instance = new NavigateBackAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateBackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1520491983;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}
