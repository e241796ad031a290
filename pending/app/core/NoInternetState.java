/*
 * Stateless "no internet" error state with one shared instance. Every NoInternetState is equal to
 * every other, and all share a fixed hash code.
 */
package app.core;

public final class NoInternetState implements ErrorState {
    public static final NoInternetState INSTANCE = new NoInternetState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoInternetState)) return false;
        NoInternetState noInternetError = (NoInternetState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 135731703;
    }

    @Override
    public final String toString() {
        return "NoInternet";
    }
}
