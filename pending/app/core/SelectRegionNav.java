package app.core;

/**
 * Stateless singleton navigation target. All instances are equal, and the hash is a constant.
 */
public final class SelectRegionNav implements NavigationTarget {
    public static final SelectRegionNav INSTANCE = new SelectRegionNav();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectRegionNav)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1237998228;
    }

    @Override
    public final String toString() {
        return "SelectRegionNav";
    }
}
