/*
 * A path segment holding one point (x1, y1), with value-based equality and hashing over the two
 * floats.
 */
package app.core;

public final class ReflectiveQuadTo extends PathSegment {
    public final float x1;
    public final float y1;

    public ReflectiveQuadTo(float x1, float y1) {
        super(false, true, 1);
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo other = (ReflectiveQuadTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // and this matches Float.hashCode.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        return Float.compare(this.y1, other.y1) == 0;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 * hash(x1) + hash(y1), so swapped coordinates usually hash differently.
        return (Float.hashCode(this.x1) * 31) + Float.hashCode(this.y1);
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendAndBuild(new StringBuilder("ReflectiveQuadTo(x=").append(this.x1).append(", y="), this.y1, ')');
    }
}
