/*
 * Builds, once at class load, a table from each ErrorDialogAction ordinal to case number 1, 2 or 3
 * for switch statements. Each entry is guarded by NoSuchFieldError, so a constant absent at
 * runtime is left out instead of failing class loading, and unlisted ordinals read 0.
 */
package app.core;

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction;

public abstract class ErrorDialogActionMapping2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ErrorDialogAction.values().length];
        try {
            mapping[ErrorDialogAction.TryAgain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorDialogAction.Close.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorDialogAction.OpenSignIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
