/*
 * Writes into rect the bounds that paint measures for cs from start to end.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.JvmStatic;

public abstract class TextMeasureUtil {

    @JvmStatic
    public static final void measure(Paint paint, CharSequence cs, int start, int end, Rect rect) {
        paint.getTextBounds(cs, start, end, rect);
    }
}
