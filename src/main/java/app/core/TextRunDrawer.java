/*
 * Stateless singleton that forwards to Canvas.drawTextRun, which draws a run of text shaped with
 * its surrounding context characters in an explicit direction.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TextRunDrawer {

    public static final TextRunDrawer INSTANCE = new TextRunDrawer();

    /**
     * start and end mark the text to draw, and contextStart and contextEnd mark the wider range
     * used for shaping. isRtl sets the run's direction.
     */
    public final void drawTextRun(
            Canvas canvas,
            CharSequence charSequence,
            int start,
            int end,
            int contextStart,
            int contextEnd,
            float x,
            float y,
            boolean isRtl,
            Paint paint
    ) {
        canvas.drawTextRun(charSequence, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    /**
     * The char-array form takes an offset and a count, not start and end positions, for both the
     * drawn run and its context.
     */
    public final void drawTextRunChars(
            Canvas canvas,
            char[] chars,
            int index,
            int count,
            int contextIndex,
            int contextCount,
            float x,
            float y,
            boolean isRtl,
            Paint paint
    ) {
        canvas.drawTextRun(chars, index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }
}
