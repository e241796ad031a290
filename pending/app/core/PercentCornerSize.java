/*
 * Corner size given as a percentage of a shape's smaller side, checked on construction to lie
 * between 0 and 100 inclusive.
 */
package app.core;

public final class PercentCornerSize implements CornerSizeSpec {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // Both bounds are allowed: 0 and 100 pass, while 100.5 throws IllegalArgumentException.
        if(0.0f > percent || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override  // CornerSizeSpec
    public final float toPx(ScreenDensity density, long size) {
        // Scales SizeUtils.minDimension(size) by percent/100; for example, 25 percent of 80 gives
        // 20.
        return (this.percent / 100.0f) * SizeUtils.minDimension(size);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof PercentCornerSize)) {
            return false;
        }
        return Float.compare(this.percent, ((PercentCornerSize)o).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
