package app.core;

/**
 * Stateless singleton event. Every instance equals every other, so a fixed hash code keeps equals
 * and hashCode consistent.
 */
public final class AgreementClicked implements DialogEvent3 {
    public static final AgreementClicked INSTANCE = new AgreementClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreementClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1481408612;
    }

    @Override
    public final String toString() {
        return "AgreementClicked";
    }
}
