package app.core;

/**
 * Stateless singleton; every instance compares equal and shares one fixed hash.
 */
public final class QrCodeNavDestination implements e36 {
    public static final QrCodeNavDestination INSTANCE;

    static {
        INSTANCE = new QrCodeNavDestination();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QrCodeNavDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 609791280;
    }

    @Override
    public final String toString() {
        return "QrCodeNav";
    }
}
