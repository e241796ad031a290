/*
 * Singleton account status with no fields: every UserUnauthorized instance equals every other, the
 * hash is a fixed constant matching that equality, and toString returns the class name.
 */
package app.core;

public final class UserUnauthorized implements AccountStatus {
    public static final UserUnauthorized INSTANCE = new UserUnauthorized();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserUnauthorized)) return false;
        UserUnauthorized unauthorized = (UserUnauthorized) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 983788410;
    }

    @Override
    public final String toString() {
        return "UserUnauthorized";
    }
}
