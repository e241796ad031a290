/*
 * A stateless singleton tag for one loading step. Every instance equals every other, so the
 * constant hash agrees with equals, and toString prints the type name.
 */
package app.core;

public final class SetSubmitRenewalRequestLoading implements Tag {
    public static final SetSubmitRenewalRequestLoading INSTANCE = new SetSubmitRenewalRequestLoading();

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetSubmitRenewalRequestLoading)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -2138115005;
    }

    public String toString() {
        return "SetSubmitRenewalRequestLoading";
    }
}
