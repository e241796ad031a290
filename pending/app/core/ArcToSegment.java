/*
 * Immutable value object for an elliptical arc path segment: two radii, theta, two boolean flags
 * and a start point, all fixed at construction. equals, hashCode and toString cover all seven
 * fields, so two segments built from the same values compare and hash equal.
 */
package app.core;

public final class ArcToSegment extends s27 {
    public final float arcStartX;
    public final float arcStartY;
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;

    public ArcToSegment(final float horizontalEllipseRadius, final float verticalEllipseRadius, final float theta, final boolean isMoreThanHalf, final boolean isPositiveArc, final float arcStartX, final float arcStartY) {
        // Every arc passes the same constant arguments false, false and 3 up to s27.
        super(false, false, 3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArcToSegment)) {
            return false;
        }
        final ArcToSegment arcToSegment = (ArcToSegment)o;
        // Float.compare is used instead of ==, so a NaN field counts as equal to NaN while 0.0f
        // and -0.0f count as different, matching Float.hashCode below.
        return Float.compare(this.horizontalEllipseRadius, arcToSegment.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, arcToSegment.verticalEllipseRadius) == 0 && Float.compare(this.theta, arcToSegment.theta) == 0 && this.isMoreThanHalf == arcToSegment.isMoreThanHalf && this.isPositiveArc == arcToSegment.isPositiveArc && Float.compare(this.arcStartX, arcToSegment.arcStartX) == 0 && Float.compare(this.arcStartY, arcToSegment.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order, starting from horizontalEllipseRadius's hash
        // times 31 and ending by adding arcStartY's hash, with 31 passed at each step; the
        // booleans go through ValueUtils.hashBooleanScaled.
        return Float.hashCode(this.arcStartY) + Utils.hashCombineFloat(this.arcStartX, ValueUtils.hashBooleanScaled(this.isPositiveArc, ValueUtils.hashBooleanScaled(this.isMoreThanHalf, Utils.hashCombineFloat(this.theta, Utils.hashCombineFloat(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output reads like ArcTo(horizontalEllipseRadius=1.0, verticalEllipseRadius=2.0,
        // theta=0.0, isMoreThanHalf=false, isPositiveArc=true, arcStartX=3.0, arcStartY=4.0); the
        // last value and the closing ')' go through ComposeUpdater.appendAndClose.
        final StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(this.arcStartX);
        sb.append(", arcStartY=");
        return ComposeUpdater.appendAndClose(sb, this.arcStartY, ')');
    }
}
