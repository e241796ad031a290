/*
 * Immutable record of a fling's starting velocity, distance and duration, with value equality and
 * hashing over all three fields.
 */
package app.core;

public final class FlingInfo {
    public final long duration;
    public final float initialVelocity;
    public final float distance;

    /**
     * The parameter order is velocity, duration, distance, which differs from the order used in
     * toString.
     */
    public FlingInfo(float initialVelocity, long duration, float distance) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FlingInfo)) {
            return false;
        }
        FlingInfo info = (FlingInfo) object;
        // Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // so equals stays consistent with the Float-based hash.
        if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, info.distance) != 0) {
            return false;
        }
        return this.duration == info.duration;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.initialVelocity);
        // Passes the velocity hash times 31 and the distance to Utils.hashCombineFloat, then adds
        // the duration's hash.
        return Long.hashCode(this.duration) + Utils.hashCombineFloat(this.distance, hashCode * 31, 31);
    }

    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
