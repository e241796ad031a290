/*
 * Maps ErrorDialogAction ordinals to switch case numbers: TryAgain 1, Close 2, OpenSignIn 3, and
 * any other constant 0.
 */
package app.core;

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction;

public abstract class ErrorDialogActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ErrorDialogAction.values().length];
        // Each entry has its own NoSuchFieldError catch, so a constant missing at runtime leaves
        // only its own slot at 0.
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
