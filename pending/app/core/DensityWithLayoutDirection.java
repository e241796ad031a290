/*
 * Pairs a DensityProvider with a fixed LayoutDirection so that an existing density can serve as a
 * LayoutMeasureScope. Every unit conversion, as well as getDensity, getFontScale and
 * isLookingAhead, delegates straight to the wrapped density; only getLayoutDirection answers from
 * this object. layout is the one method with logic of its own: it clamps and range-checks the
 * requested size, then builds a SizedMeasurementResult.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DensityWithLayoutDirection implements LayoutMeasureScope, DensityProvider {
    public final LayoutDirection layoutDirection;

    public final DensityProvider density;

    public DensityWithLayoutDirection(DensityProvider density, LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        this.density = density;
    }

    @Override
    public final long dpSizeToSize(long value) {
        return this.density.dpSizeToSize(value);
    }

    @Override
    public final float spToDp(long value) {
        return this.density.spToDp(value);
    }

    @Override
    public final float spToPx(long value) {
        return this.density.spToPx(value);
    }

    @Override
    public final long dpToSp(float f) {
        return this.density.dpToSp(f);
    }

    @Override
    public final float intPxToDp(int i) {
        return this.density.intPxToDp(i);
    }

    @Override
    public final float pxToDp(float f) {
        return this.density.pxToDp(f);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public final float dpToPx(float f) {
        return this.density.dpToPx(f);
    }

    @Override
    public final int spToRoundedPx(long value) {
        return this.density.spToRoundedPx(value);
    }

    @Override
    public final MeasurementResult layout(int width, int height, Map map, Function1 callback, Function1 secondaryCallback) {
        // Negative sizes are clamped to 0 first, so layout(-5, 20) measures 0 x 20.
        int coercedWidth = RangesKt.coerceAtLeast(width, 0);
        int coercedHeight = RangesKt.coerceAtLeast(height, 0);
        // Each dimension has to fit into 24 bits.
        if ((coercedWidth & (-16777216)) == 0) {
            // For example, width 16777215 and height 300 both clear the mask and succeed, while
            // width 16777216 has bit 24 set and falls through to the error.
            if (((-16777216) & coercedHeight) == 0) {
                return new SizedMeasurementResult(coercedWidth, coercedHeight, map, callback, 1);
            }
        }
        // Only oversized values can reach this message, because negative values were already
        // clamped to 0.
        LayoutErrors.fail("Size(" + coercedWidth + " x " + coercedHeight + ") is out of range. Each dimension must be between 0 and 16777215.");
        throw null;
    }

    @Override
    public final long pxToSp(float f) {
        return this.density.pxToSp(f);
    }

    @Override
    public final long sizeToDpSize(long value) {
        return this.density.sizeToDpSize(value);
    }

    @Override
    public final int dpToRoundedPx(float f) {
        return this.density.dpToRoundedPx(f);
    }
}
