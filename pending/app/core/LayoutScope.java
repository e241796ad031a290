/*
 * Supplies density, layout direction and a size held in one long.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutScope {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
