/*
 * Stateless navigation host with one shared instance; every instance equals every other, hashes to
 * a fixed constant and prints a fixed name.
 */
package app.core;

public final class OwnerContactInfoCreationHost implements NavigationHost {
    public static final OwnerContactInfoCreationHost instance = new OwnerContactInfoCreationHost();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone, matching the constant hash code.
        return other instanceof OwnerContactInfoCreationHost;
    }

    public final int hashCode() {
        return -860912219;
    }

    public final String toString() {
        return "OwnerContactInfoCreationNavigationHost";
    }
}
