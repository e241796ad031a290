/*
 * Singleton auth state. Every UnknownSecretCode instance equals every other, all share one fixed
 * hash code, and each prints as SecretCodeUnknown, so it can be matched as a constant.
 */
package app.core;

public final class UnknownSecretCode implements AuthState2 {
    public static final UnknownSecretCode INSTANCE = new UnknownSecretCode();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UnknownSecretCode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1198908729;
    }

    @Override
    public final String toString() {
        return "SecretCodeUnknown";
    }
}
