/*
 * Builds, once at class load, a table from each FocusStateImpl ordinal to a case number 1 to 4 for
 * switch statements. The table is sized by values().length, so every ordinal indexes safely. A
 * constant missing at runtime is skipped through NoSuchFieldError, and unlisted ordinals read 0.
 */
package app.core;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FocusStateImpl.values().length];
        try {
            mapping[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStateImpl.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStateImpl.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
