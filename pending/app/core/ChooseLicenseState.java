/*
 * Singleton option value whose instances all compare equal, share one constant hash and print as
 * "ChooseLicense".
 */
package app.core;

public final class ChooseLicenseState implements LicenseOption {

    public static final ChooseLicenseState INSTANCE = new ChooseLicenseState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChooseLicenseState)) return false;
        ChooseLicenseState chooseLicenseState = (ChooseLicenseState) obj;
        // Any instance of this class equals INSTANCE, so a second instance created elsewhere still
        // matches it.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1017288766;
    }

    @Override
    public final String toString() {
        return "ChooseLicense";
    }
}
