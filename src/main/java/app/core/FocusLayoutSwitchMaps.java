/*
 * Builds two ordinal-to-case tables. Layout direction maps Ltr to 1 and Rtl to 2; focus state maps
 * Active to 1, ActiveParent to 2, Captured to 3 and Inactive to 4. Unlisted ordinals hold 0.
 */
package app.core;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class FocusLayoutSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] layoutMapping = new int[LayoutDirection.values().length];
        // Each entry has its own catch, so a constant missing at runtime only leaves its own slot
        // at 0.
        try {
            layoutMapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = layoutMapping;
        // Sized from FocusStateImpl's value count, independently of the first table.
        int[] focusMapping = new int[FocusStateImpl.values().length];
        try {
            focusMapping[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusMapping[FocusStateImpl.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusMapping[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusMapping[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = focusMapping;
    }
}
