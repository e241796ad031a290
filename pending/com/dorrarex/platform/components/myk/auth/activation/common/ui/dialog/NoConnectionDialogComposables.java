/*
 * Keeps the no-connection dialog composable lambda in one static
 * androidx.compose.runtime.internal.a, made when the class loads with a fixed key and a false
 * flag.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog;

import app.core.ComposableUtils;

public abstract class NoConnectionDialogComposables {
    public static final androidx.compose.runtime.internal.a noConnectionDialogContent;

    static {
        ComposableSingletons$NoConnectionDialogKt$lambda_1$1 lambda = ComposableSingletons$NoConnectionDialogKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        noConnectionDialogContent = new androidx.compose.runtime.internal.a(-1854572074, lambda, false);
    }
}
