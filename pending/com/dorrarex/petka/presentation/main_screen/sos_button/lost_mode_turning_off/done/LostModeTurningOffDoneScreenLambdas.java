/*
 * Holds one shared value for the screen shown once lost mode is off. The static initializer builds
 * it once, on class load, by wrapping the generated INSTANCE singleton with a fixed integer key
 * and false.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done;

import app.core.ComposableUtils;

public abstract class LostModeTurningOffDoneScreenLambdas {
    public static final androidx.compose.runtime.internal.a screenLambda;

    static {
        ComposableSingletons$LostModeTurningOffDoneScreenKt$lambda_1$1 content = ComposableSingletons$LostModeTurningOffDoneScreenKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        screenLambda = new androidx.compose.runtime.internal.a(-372408980, content, false);
    }
}
