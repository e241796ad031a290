/*
 * Line-height span that forces each line it covers to a given pixel height by rewriting the font's
 * ascent and descent in their original proportion.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightSpacingSpan implements LineHeightSpan {
    public final float lineHeight;

    public LineHeightSpacingSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStateMaxPaintW, int spanMaxPaintW, Paint.FontMetricsInt fontMetricsInt) {
        int i = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative metric height would make the scale below divide by zero, so the
        // metrics are left unchanged.
        if (i <= 0) {
            return;
        }
        // The requested height is rounded up; for example, 14.2 becomes 15.
        int ceil = (int) ((float) Math.ceil((double) this.lineHeight));
        // Scale the descent so that the whole line takes the requested height.
        int ceil2 = (int) Math.ceil((double) fontMetricsInt.descent * ((((float) ceil) * 1.0f) / ((float) i)));
        // For example, ascent -8 and descent 2 give height 10; with lineHeight 15, descent becomes
        // ceil(2 * 1.5) = 3 and ascent becomes 3 - 15 = -12.
        fontMetricsInt.descent = ceil2;
        fontMetricsInt.ascent = ceil2 - ceil;
    }
}
