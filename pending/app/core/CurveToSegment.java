/*
 * Immutable path command carrying three points (x1,y1), (x2,y2) and (x3,y3) for a CurveTo segment,
 * with value equality, hashing and a readable form over all six coordinates.
 */
package app.core;

public final class CurveToSegment extends VectorPathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    /**
     * Coordinates are stored as given, with no range or NaN checks.
     */
    public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(true, false, 2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CurveToSegment)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal NaN and tells 0.0f apart from -0.0f, which
        // keeps equals consistent with the Float.hashCode values used in hashCode.
        if(Float.compare(this.x1, ((CurveToSegment)other).x1) != 0) {
            return false;
        }
        if(Float.compare(this.y1, ((CurveToSegment)other).y1) != 0) {
            return false;
        }
        if(Float.compare(this.x2, ((CurveToSegment)other).x2) != 0) {
            return false;
        }
        if(Float.compare(this.y2, ((CurveToSegment)other).y2) != 0) {
            return false;
        }
        if(Float.compare(this.x3, ((CurveToSegment)other).x3) != 0) {
            return false;
        }
        return Float.compare(this.y3, ((CurveToSegment)other).y3) == 0 ? true : false;
    }

    @Override
    public final int hashCode() {
        // Seeds with x1's hash times 31, folds in y1, x2, y2 and x3 in that order through
        // Utils.hashCombineFloat with multiplier 31, then adds y3's hash, following the same field
        // order as equals.
        return Float.hashCode(this.y3) + Utils.hashCombineFloat(this.x3, Utils.hashCombineFloat(this.y2, Utils.hashCombineFloat(this.x2, Utils.hashCombineFloat(this.y1, Float.hashCode(this.x1) * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CurveTo(x1=");
        builder.append(this.x1);
        builder.append(", y1=");
        builder.append(this.y1);
        builder.append(", x2=");
        builder.append(this.x2);
        builder.append(", y2=");
        builder.append(this.y2);
        builder.append(", x3=");
        builder.append(this.x3);
        builder.append(", y3=");
        return ComposeUpdater.appendFloatAndClose(builder, this.y3, ')');
    }
}
