package app.core;

/**
 * Stateless event. Equality is by type only, so any instance matches, and the fixed hash code
 * agrees with that.
 */
public final class SelectRegionClicked implements RegionEvent {
    public static final SelectRegionClicked INSTANCE = new SelectRegionClicked();

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectRegionClicked)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1841102802;
    }

    public String toString() {
        return "SelectRegionClicked";
    }
}
