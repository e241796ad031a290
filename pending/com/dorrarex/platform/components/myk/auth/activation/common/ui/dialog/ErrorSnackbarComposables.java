/*
 * Holds the title, action and message composable lambdas for the error snackbar. Each is wrapped
 * at class load in its own androidx.compose.runtime.internal.a with a fixed key.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog;

import app.core.ComposableUtils;

public abstract class ErrorSnackbarComposables {
    public static final androidx.compose.runtime.internal.a errorSnackbarTitleContent;
    public static final androidx.compose.runtime.internal.a errorSnackbarActionContent;
    public static final androidx.compose.runtime.internal.a errorSnackbarMessageContent;

    static {
        ComposableSingletons$ErrorSnackbarKt$lambda_1$1 lambda1 = ComposableSingletons$ErrorSnackbarKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        // Each lambda class is paired with exactly one key. The three keys in this block all
        // differ, and the false flag is the same for each.
        errorSnackbarTitleContent = new androidx.compose.runtime.internal.a(-782117360, lambda1, false);
        ComposableSingletons$ErrorSnackbarKt$lambda_2$1 lambda2 = ComposableSingletons$ErrorSnackbarKt$lambda_2$1.INSTANCE;
        errorSnackbarActionContent = new androidx.compose.runtime.internal.a(-2001737695, lambda2, false);
        ComposableSingletons$ErrorSnackbarKt$lambda_3$1 lambda3 = ComposableSingletons$ErrorSnackbarKt$lambda_3$1.INSTANCE;
        errorSnackbarMessageContent = new androidx.compose.runtime.internal.a(1309924220, lambda3, false);
    }
}
