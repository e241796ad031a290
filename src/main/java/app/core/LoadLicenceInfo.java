/*
 * A stateless singleton for one callback value. Every instance equals every other, so the fixed
 * hash stays consistent with equals, and toString prints the type name.
 */
package app.core;

public final class LoadLicenceInfo implements Callbacks {
    public static final LoadLicenceInfo INSTANCE = new LoadLicenceInfo();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadLicenceInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 679055357;
    }

    public String toString() {
        return "LoadLicenceInfo";
    }
}
