/*
 * Holds the activation success dialog composable lambda as a single static
 * androidx.compose.runtime.internal.a, created once on class load with a fixed key and a false
 * flag.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success;

import app.core.ComposableUtils;

public abstract class ActivationSuccessDialogComposables {
    public static final androidx.compose.runtime.internal.a activationSuccessDialogContent;

    static {
        ComposableSingletons$ActivationSuccessDialogContentKt$lambda_1$1 lambda = ComposableSingletons$ActivationSuccessDialogContentKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        activationSuccessDialogContent = new androidx.compose.runtime.internal.a(-1542211416, lambda, false);
    }
}
