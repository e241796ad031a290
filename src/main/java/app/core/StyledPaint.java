/*
 * Paint created with flag 1 (ANTI_ALIAS_FLAG). It strokes outlines when kind is 1 and fills shapes
 * for any other kind.
 */
package app.core;

import android.graphics.Paint;

public final class StyledPaint extends Paint {
    public StyledPaint(final int kind) {
        super(1);
        if (kind != 1) {
            this.setStyle(Paint.Style.FILL);
        }
        else {
            this.setStyle(Paint.Style.STROKE);
        }
    }
}
