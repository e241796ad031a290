/*
 * Holds one shared value for the loader dialog content. The static initializer builds it once,
 * when the class first loads, by wrapping the generated content singleton with a fixed integer key
 * and false.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms;

import app.core.ComposableUtils;

public abstract class LoaderContentForDialogLambdas {
    public static final androidx.compose.runtime.internal.a dialogLambda;

    static {
        ComposableSingletons$LoaderContentForDialogKt$lambda_1$1 content = ComposableSingletons$LoaderContentForDialogKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        dialogLambda = new androidx.compose.runtime.internal.a(33584047, content, false);
    }
}
