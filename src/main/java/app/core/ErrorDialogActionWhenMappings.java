/*
 * Maps each ErrorDialogAction ordinal to a case number: TryAgain is 1, Close is 2, OpenSignIn is
 * 3, and any other constant is 0.
 */
package app.core;

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction;

public abstract class ErrorDialogActionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ErrorDialogAction.values().length];
        // A NoSuchFieldError for a missing constant is caught, leaving that slot at 0 instead of
        // failing class setup.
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
