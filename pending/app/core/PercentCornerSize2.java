/*
 * Corner size given as a fraction of a rectangle's shorter side, compared and hashed by that
 * fraction.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize2 implements CornerSize {

    public final float percent;

    public PercentCornerSize2(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF rect) {
        // A percent of 0.25 on a 200 by 80 rect gives 80 * 0.25 = 20.
        return Math.min(rect.width(), rect.height()) * this.percent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PercentCornerSize2) {
                if (this.percent != ((PercentCornerSize2) other).percent) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only percent, the same field that equals compares.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
