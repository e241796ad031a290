/*
 * Applies a view's forward or inverse transform to a Matrix through ViewMatrixCompat, each call
 * guarded by its own static flag.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public abstract class ViewMatrixHelper extends EmptyCheck {
    // Each flag turns off its call after the first NoSuchMethodError.
    public static boolean transformAvailable = true;
    public static boolean inverseTransformAvailable = true;

    public void applyTransform(View view, Matrix matrix) {
        // The flags are static, so one NoSuchMethodError disables that call for every instance for
        // the rest of the process, after which the matrix is left unchanged.
        if (transformAvailable) {
            try {
                ViewMatrixCompat.transform(view, matrix);
            } catch (NoSuchMethodError e) {
                transformAvailable = false;
            }
        }
    }

    public void applyInverseTransform(View view, Matrix matrix) {
        if (inverseTransformAvailable) {
            try {
                ViewMatrixCompat.inverseTransform(view, matrix);
            } catch (NoSuchMethodError e) {
                inverseTransformAvailable = false;
            }
        }
    }
}
