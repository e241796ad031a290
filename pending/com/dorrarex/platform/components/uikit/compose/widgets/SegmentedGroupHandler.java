/*
 * Adapts a SegmentsState to SegmentedGroupCallback: the constructor stores the state, and each
 * updateSegments call passes it, with the group and set it receives, to
 * SegmentsKt$Segments$1$1.onSelectionChanged.
 */
package com.dorrarex.platform.components.uikit.compose.widgets;

import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup;

import java.util.LinkedHashSet;

import app.core.SegmentedGroupCallback;

public final class SegmentedGroupHandler implements SegmentedGroupCallback {

    public final SegmentsState segments;

    public SegmentedGroupHandler(SegmentsState segmentsState) {
        this.segments = segmentsState;
    }

    @Override
    public final void updateSegments(UikitSegmentedGroup uikitSegmentedGroup, LinkedHashSet linkedHashSet) {
        SegmentsKt$Segments$1$1.onSelectionChanged(this.segments, uikitSegmentedGroup, linkedHashSet);
    }
}
