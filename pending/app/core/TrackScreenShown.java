package app.core;

public final class TrackScreenShown implements TrackingEvent {
    public static final TrackScreenShown INSTANCE = new TrackScreenShown();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TrackScreenShown;
    }

    @Override
    public final int hashCode() {
        // Constant hash, since all instances are equal and so must share one hash value.
        return -1553449081;
    }

    @Override
    public final String toString() {
        return "TrackScreenShown";
    }
}
