/*
 * Immutable value record of a tag's position, accuracy, timestamp and local flag, with value
 * equality over all six fields and a copy that moves the entry to a new place.
 */
package app.core;

public final class KtagLocationEntity {
    public final double accuracy;
    public final boolean isLocal;
    public final long ktagId;
    public final double latitude;
    public final double longitude;

    public final long timestamp;

    public KtagLocationEntity(long ktagId, double latitude, double longitude, double accuracy, long timestamp, boolean isLocal) {
        this.ktagId = ktagId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.isLocal = isLocal;
    }

    /**
     * Whether this is the same point as the given place (time and source aside).
     */
    public final boolean hasSameGeoPosition(GeoData geoData) {
        // Compares only latitude and longitude through Double.compare, so accuracy is also
        // ignored, NaN matches NaN, and 0.0 differs from -0.0.
        return Double.compare(this.latitude, geoData.getPoint().getLatitude()) == 0 && Double.compare(this.longitude, geoData.getPoint().getLongitude()) == 0;
    }

    /**
     * This tag's entry moved to the given place.
     */
    public final KtagLocationEntity copy(GeoData geoData) {
        // A null accuracy on the new point keeps this entry's accuracy; the id is kept, while
        // position, timestamp and local flag come from the place.
        Double accuracy = geoData.getPoint().getAccuracy();
        return new KtagLocationEntity(this.ktagId, geoData.getPoint().getLatitude(), geoData.getPoint().getLongitude(), accuracy != null ? accuracy : this.accuracy, geoData.getTimestamp(), geoData.isLocal());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KtagLocationEntity)) {
            return false;
        }
        KtagLocationEntity ktagLocationEntity = (KtagLocationEntity) obj;
        // Doubles are compared with Double.compare, which matches the Double.hashCode values used
        // by hashCode, so equal objects hash alike.
        if (this.ktagId != ktagLocationEntity.ktagId || Double.compare(this.latitude, ktagLocationEntity.latitude) != 0 || Double.compare(this.longitude, ktagLocationEntity.longitude) != 0 || Double.compare(this.accuracy, ktagLocationEntity.accuracy) != 0 || this.timestamp != ktagLocationEntity.timestamp || this.isLocal != ktagLocationEntity.isLocal) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31, with ktagId as the innermost term.
        return Boolean.hashCode(this.isLocal) + 31 * (Long.hashCode(this.timestamp) + 31 * (Double.hashCode(this.accuracy) + 31 * (Double.hashCode(this.longitude) + 31 * (Double.hashCode(this.latitude) + 31 * Long.hashCode(this.ktagId)))));
    }

    public final String toString() {
        // Produces e.g. KtagLocationEntity(ktagId=7, latitude=1.5, longitude=2.0, accuracy=3.0,
        // timestamp=100, isLocal=true).
        StringBuilder sb = new StringBuilder("KtagLocationEntity(ktagId=");
        sb.append(this.ktagId);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", accuracy=");
        sb.append(this.accuracy);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", isLocal=");
        return sb.append(this.isLocal).append(")").toString();
    }
}
