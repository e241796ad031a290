/*
 * Publishes three static values for the alert dialog, each built once during class initialization
 * by wrapping its own lambda singleton in an `a` with a fixed integer key.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs;

import app.core.ComposableUtils;

public abstract class KasperskyAlertDialogKt {

    public static final androidx.compose.runtime.internal.a composableLambda1;
    public static final androidx.compose.runtime.internal.a composableLambda2;
    public static final androidx.compose.runtime.internal.a composableLambda3;

    static {
        KasperskyAlertDialogLambda1 kasperskyAlertDialogLambda1 = KasperskyAlertDialogLambda1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        // Each construction here passes false as its third argument.
        composableLambda1 = new androidx.compose.runtime.internal.a(1507768644, kasperskyAlertDialogLambda1, false);
        KasperskyAlertDialogLambda2 kasperskyAlertDialogLambda2 = KasperskyAlertDialogLambda2.INSTANCE;
        composableLambda2 = new androidx.compose.runtime.internal.a(-216013790, kasperskyAlertDialogLambda2, false);
        KasperskyAlertDialogLambda3 kasperskyAlertDialogLambda3 = KasperskyAlertDialogLambda3.INSTANCE;
        // The fields are final, so every caller shares these three objects for as long as the
        // class stays loaded.
        composableLambda3 = new androidx.compose.runtime.internal.a(1060387372, kasperskyAlertDialogLambda3, false);
    }

}
