/*
 * Stateless singleton action event with a fixed hash code and name.
 */
package app.core;

public final class ClearOpenEmail implements ActionEvent {
    public static final ClearOpenEmail INSTANCE = new ClearOpenEmail();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearOpenEmail)) {
            return false;
        }
        // Any ClearOpenEmail counts as equal, since the type carries no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return -908776362;
    }

    @Override
    public final String toString() {
        return "ClearOpenEmail";
    }
}
