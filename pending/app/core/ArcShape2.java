/*
 * Appends an elliptical arc to an Android Path whose points are already transformed by a matrix.
 * The arc is added in the untransformed local space, and then the path is mapped back through the
 * same matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape2 extends ShapePathStep {

    /**
     * One static rectangle is shared by every instance. applyToPath fills it immediately before
     * arcTo reads it.
     */
    public static final RectF scratchRect = new RectF();
    public final float bottom;
    public final float left;
    public float startAngle;
    public float sweepAngle;
    public final float right;
    public final float top;

    public ArcShape2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // Inverts the given matrix into the inherited matrix field. The path is then pulled back
        // into local coordinates, so that left/top/right/bottom and the angles apply before the
        // outer transform.
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        scratchRect.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, the arc joins the path's current point with a line instead of
        // starting a new contour.
        path.arcTo(scratchRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
