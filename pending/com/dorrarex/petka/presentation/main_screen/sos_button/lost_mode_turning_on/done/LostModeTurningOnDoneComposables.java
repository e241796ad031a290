/*
 * Builds one shared wrapper while the class initializes, pairing a singleton lambda INSTANCE with
 * a fixed key and a false flag, and exposes it as the static final lambda1.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done;

import app.core.ComposableUtils;

public abstract class LostModeTurningOnDoneComposables {

    static {
        ComposableSingletons$LostModeTurningOnDoneScreenKt$lambda_1$1 composableSingletons$LostModeTurningOnDoneScreenKt$lambda_1$1 = ComposableSingletons$LostModeTurningOnDoneScreenKt$lambda_1$1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(1283914614, composableSingletons$LostModeTurningOnDoneScreenKt$lambda_1$1, false);
    }

    public static final androidx.compose.runtime.internal.a lambda1;
}
