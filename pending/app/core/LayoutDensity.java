/*
 * A ScreenDensity that also reports its layout direction and whether that direction runs right to
 * left.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDensity extends ScreenDensity {
    LayoutDirection getLayoutDirection();

    boolean isRtl();
}
