/*
 * Stateless singleton screen-tracking event with a fixed hash code and name.
 */
package app.core;

public final class TrackOnScreenShown implements ScreenTrackingEvent {
    public static final TrackOnScreenShown INSTANCE = new TrackOnScreenShown();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackOnScreenShown)) {
            return false;
        }
        // Any TrackOnScreenShown counts as equal, since the type carries no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return -524984526;
    }

    @Override
    public final String toString() {
        return "TrackOnScreenShown";
    }
}
