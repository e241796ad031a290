/*
 * Maps each DragAnchors ordinal to a case number from 1 to 3 for switch dispatch; ordinals without
 * a mapping stay 0.
 */
package app.core;

import com.dorrarex.petka.presentation.components.bottom_sheet.DragAnchors;

public abstract class DragAnchorsSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DragAnchors.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[DragAnchors.FullyDisplayedAnchor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DragAnchors.SwipingThresholdAnchor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DragAnchors.SwipedAnchor.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
