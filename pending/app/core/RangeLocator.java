/*
 * Finds the character ranges of layout segments that fall in a rectangle, choosing word-based or
 * paint-based segmentation by granularity.
 */
package app.core;

import android.graphics.RectF;
import android.text.SegmentFinder;

import kotlin.jvm.functions.Function2;

public final class RangeLocator {
    public static final RangeLocator INSTANCE = new RangeLocator();

    public final int[] getRangesForRect(TextLayoutHolder layout, RectF convexRect, int granularity, Function2<? super RectF, ? super RectF, Boolean> pred) {
        SegmentFinder segmentFinderDefault;
        // Granularity 1 segments by words using the layout's locale; any other value uses the
        // paint-based finder, after prepare sets it up.
        if (granularity == 1) {
            segmentFinderDefault = WordSegmentFinders.INSTANCE.create(new WordIteratorSource(layout.layout.getText(), layout.locale()));
        } else {
            SegmentFinderCompat.prepare();
            segmentFinderDefault = SegmentFinderCompat.toSegmentFinder(SegmentFinderCompat.createSegmentFinder(layout.layout.getText(), layout.paint));
        }
        return layout.layout.getRangeForRect(convexRect, segmentFinderDefault, new InclusionStrategyAdapter(pred));
    }
}
