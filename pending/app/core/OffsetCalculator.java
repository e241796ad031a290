/*
 * Strategy computing one integer popup offset from anchor bounds, content size and layout
 * direction.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface OffsetCalculator {
    int calculateOffset(IntBounds anchorBounds, long popupContentSize, int popupAnchor, LayoutDirection layoutDirection);
}
