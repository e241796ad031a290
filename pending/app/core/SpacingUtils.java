/*
 * Halves the value that SizeUtil.minDimension gives for the constraint width and height. When
 * requested, it adds a fixed 10-unit offset converted to pixels by the density.
 */
package app.core;

public abstract class SpacingUtils {
    public static final float offset;

    public static final float computeOffset(DensityScope density, boolean addOffset, long constraints) {
        float half = SizeUtil.minDimension(EmptyCheck.size(ConstraintBits.width(constraints), ConstraintBits.height(constraints))) / 2.0f;
        // Without addOffset the density is not used at all.
        return addOffset ? half + density.toPx(offset) : half;
    }

    static {
        offset = 10.0f;
    }
}
