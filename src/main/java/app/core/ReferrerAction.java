/*
 * Stateless singleton: every ReferrerAction equals every other, all hash to one fixed constant,
 * and each prints as Referrer.
 */
package app.core;

public final class ReferrerAction implements SignalMarker {
    public static final ReferrerAction INSTANCE;

    static {
        INSTANCE = new ReferrerAction();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(o instanceof ReferrerAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 320671357;
    }

    @Override
    public final String toString() {
        return "Referrer";
    }
}
