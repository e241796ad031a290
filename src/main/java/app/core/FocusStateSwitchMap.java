/*
 * Lookup table from FocusStateImpl ordinals to case numbers: ActiveParent 1, Active 2, Captured 3,
 * Inactive 4. Each store catches NoSuchFieldError, so a constant missing at run time leaves its
 * slot 0 instead of failing class load.
 */
package app.core;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FocusStateImpl.values().length];
        try {
            mapping[FocusStateImpl.ActiveParent.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[FocusStateImpl.Active.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            mapping[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
