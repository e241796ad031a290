package app.core;

/**
 * Event carrying one flag. equals, hashCode and toString use only isRegionPreselected, so two
 * events with the same flag are interchangeable.
 */
public final class OnScreenShown implements RegionScreenEvent {
    public final boolean isRegionPreselected;

    public OnScreenShown(boolean isRegionPreselected) {
        this.isRegionPreselected = isRegionPreselected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnScreenShown)) {
            return false;
        }
        OnScreenShown screenShown = (OnScreenShown) other;
        return this.isRegionPreselected == screenShown.isRegionPreselected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isRegionPreselected);
    }

    public final String toString() {
        return StringConcat.finish(new StringBuilder("OnScreenShown(isRegionPreselected="), this.isRegionPreselected, ")");
    }
}
