/*
 * Holds four shared values for the screen shown while lost mode turns off. Each value wraps a
 * different generated content singleton, from lambda_1 through lambda_4, with its own integer key
 * and false. All four are built once, in the static initializer, when the class first loads, and
 * in declaration order.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off;

import app.core.ComposableUtils;

public abstract class LostModeTurningOffScreenLambdas {
    public static final androidx.compose.runtime.internal.a screenLambda;
    public static final androidx.compose.runtime.internal.a secondaryScreenLambda;
    public static final androidx.compose.runtime.internal.a thirdScreenLambda;
    public static final androidx.compose.runtime.internal.a fourthScreenLambda;

    static {
        ComposableSingletons$LostModeTurningOffScreenKt$lambda_1$1 content = ComposableSingletons$LostModeTurningOffScreenKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        screenLambda = new androidx.compose.runtime.internal.a(-591781303, content, false);
        // The remaining values follow the same pattern. Each one pairs the next numbered singleton
        // with a key that differs from the other three keys in this class.
        ComposableSingletons$LostModeTurningOffScreenKt$lambda_2$1 secondaryContent = ComposableSingletons$LostModeTurningOffScreenKt$lambda_2$1.INSTANCE;
        secondaryScreenLambda = new androidx.compose.runtime.internal.a(-1300946419, secondaryContent, false);
        ComposableSingletons$LostModeTurningOffScreenKt$lambda_3$1 thirdContent = ComposableSingletons$LostModeTurningOffScreenKt$lambda_3$1.INSTANCE;
        thirdScreenLambda = new androidx.compose.runtime.internal.a(1468324476, thirdContent, false);
        ComposableSingletons$LostModeTurningOffScreenKt$lambda_4$1 fourthContent = ComposableSingletons$LostModeTurningOffScreenKt$lambda_4$1.INSTANCE;
        fourthScreenLambda = new androidx.compose.runtime.internal.a(-914249678, fourthContent, false);
    }
}
