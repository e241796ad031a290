/*
 * Stateless singleton route whose identity is its type: any ChooseLicenseRoute equals any other,
 * all share one fixed hash, and it prints as ChooseLicense.
 */
package app.core;

public final class ChooseLicenseRoute implements LicenseRoute {
    public static final ChooseLicenseRoute INSTANCE;

    static {
        INSTANCE = new ChooseLicenseRoute();
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        return o instanceof ChooseLicenseRoute ? true : false;
    }

    @Override
    public final int hashCode() {
        return 583944855;
    }

    @Override
    public final String toString() {
        return "ChooseLicense";
    }
}
