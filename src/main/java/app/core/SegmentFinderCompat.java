/*
 * Static helpers that create a grapheme-cluster SegmentFinder from text and paint, and cast an
 * object to SegmentFinder; init does nothing.
 */
package app.core;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinderCompat {
    public static void init() {
    }

    public static GraphemeClusterSegmentFinder createSegmentFinder(final CharSequence text, final TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }

    public static SegmentFinder toSegmentFinder(final Object o) {
        // Throws ClassCastException when the object is not a SegmentFinder.
        return (SegmentFinder)o;
    }
}
