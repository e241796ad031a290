/*
 * Applies one of a color space's two transforms and clamps to the range [e, f]. Mode 0 runs k
 * first and clamps its result. Any other mode clamps the input first and then runs n.
 */
package app.core;

import kotlin.ranges.RangesKt;

public final class ColorSpaceTransform implements DoubleOperator {
    public final int mode;
    public final androidx.compose.ui.graphics.colorspace.a colorSpace;

    public ColorSpaceTransform(final androidx.compose.ui.graphics.colorspace.a colorSpace, final int mode) {
        this.mode = mode;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double transform(final double p0) {
        switch (this.mode) {
            default: {
                final androidx.compose.ui.graphics.colorspace.a colorSpace = this.colorSpace;
                // With e 0 and f 1, an input of 1.5 reaches n as 1.0, so n never sees values
                // outside [e, f].
                return colorSpace.n.transform(RangesKt.coerceIn(p0, colorSpace.e, colorSpace.f));
            }
            case 0: {
                final androidx.compose.ui.graphics.colorspace.a colorSpace2 = this.colorSpace;
                return RangesKt.coerceIn(colorSpace2.k.transform(p0), colorSpace2.e, colorSpace2.f);
            }
        }
    }
}
