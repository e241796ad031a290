/*
 * Android LineHeightSpan that forces every line in the range to one fixed height by rewriting the
 * font metrics' ascent and descent. The first chooseHeight call derives padded values from that
 * line's metrics and caches them in the fields. The first and last lines can keep their natural
 * top or bottom when trimming is on. Extra height is split by topRatio, or by the font's own
 * ascent share when topRatio is -1.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightSpacing implements LineHeightSpan {
    public final float lineHeight;
    public final int start;
    public final int end;
    public final boolean trimTop;
    public final boolean trimBottom;
    public final float topRatio;
    /**
     * Integer.MIN_VALUE in firstAscent marks the cache as empty; the first chooseHeight call fills
     * all of these fields.
     */
    public int firstAscent;
    public int lastDescent;
    public int ascentFallback;
    public int descentFallback;
    /**
     * Padding added above the first line and below the last line; it is zero on a trimmed edge.
     */
    public int extraTop;
    public int extraBottom;

    public LineHeightSpacing(float lineHeight, int end, boolean trimTop, boolean trimBottom, float topRatio) {
        this.lineHeight = lineHeight;
        this.start = 0;
        this.end = end;
        this.trimTop = trimTop;
        this.trimBottom = trimBottom;
        this.topRatio = topRatio;

        this.firstAscent = Integer.MIN_VALUE;
        this.ascentFallback = Integer.MIN_VALUE;
        this.descentFallback = Integer.MIN_VALUE;
        this.lastDescent = Integer.MIN_VALUE;

        if (((0 <= topRatio && topRatio <= 1) || topRatio == -1)) {
            return;
        }
        throw new IllegalStateException("topRatio should be in [0..1] range or -1".toString());
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        boolean first = start == this.start;
        boolean last = end == this.end;
        // A font height of zero or less leaves the metrics untouched, which also avoids dividing
        // by zero in the -1 ratio below.
        if (fm.descent - fm.ascent <= 0) {
            return;
        }
        if (first && last && this.trimTop && this.trimBottom) {
            return;
        }

        int originalHeight;
        if (this.firstAscent == Integer.MIN_VALUE) {
            originalHeight = fm.descent - fm.ascent;
            // Example: ascent -40, descent 10 and lineHeight 70 give extra 20; with topRatio -1
            // the ratio is 0.8, so descentFallback is 14 and ascentFallback is -56, which puts 16
            // px on top and 4 below.
            int requiredHeight = (int) (float) Math.ceil(this.lineHeight);
            int extra = requiredHeight - originalHeight;

            float ascentRatio;
            if (this.topRatio == -1.0F) {
                ascentRatio = Math.abs((float) fm.ascent) / (fm.descent - fm.ascent);
            } else {
                ascentRatio = this.topRatio;
            }

            int ceil;
            // When the line must shrink, descent moves up by the ratio times the deficit and the
            // top takes the rest.
            if (extra <= 0) {
                ceil = (int) (float) Math.ceil(extra * ascentRatio);
            } else {
                ceil = (int) (float) Math.ceil((1.0F - ascentRatio) * extra);
            }

            this.descentFallback = ceil + fm.descent;
            this.ascentFallback = descentFallback - requiredHeight;
            this.firstAscent = this.trimTop ? fm.ascent : this.ascentFallback;
            this.lastDescent = this.trimBottom ? fm.descent : this.descentFallback;
            this.extraTop = fm.ascent - this.firstAscent;
            this.extraBottom = this.lastDescent - fm.descent;
        }

        // Values cached from the first line are reused for all later lines, even when their own
        // metrics differ.
        fm.ascent = first ? firstAscent : ascentFallback;
        fm.descent = last ? lastDescent : descentFallback;
    }
}
