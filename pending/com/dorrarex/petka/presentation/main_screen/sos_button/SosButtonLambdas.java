/*
 * Holds two shared values for the SOS button content, each wrapping a different generated
 * singleton with its own integer key and false. Both are set once, in the static initializer.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button;

import app.core.ComposableUtils;

public abstract class SosButtonLambdas {
    public static final androidx.compose.runtime.internal.a buttonLambda;
    public static final androidx.compose.runtime.internal.a secondaryButtonLambda;

    static {
        ComposableSingletons$SosButtonKt$lambda_1$1 content = ComposableSingletons$SosButtonKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        buttonLambda = new androidx.compose.runtime.internal.a(-1734215464, content, false);
        // Built after the first value, from the lambda_2 singleton and a different key.
        ComposableSingletons$SosButtonKt$lambda_2$1 secondaryContent = ComposableSingletons$SosButtonKt$lambda_2$1.INSTANCE;
        secondaryButtonLambda = new androidx.compose.runtime.internal.a(-277441778, secondaryContent, false);
    }
}
