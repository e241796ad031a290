/*
 * Keeps the activation renewal screen's composable lambda in a single static
 * androidx.compose.runtime.internal.a, created at class load with its own fixed key and a false
 * flag.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.ui;

import app.core.ComposableUtils;

public abstract class ActivationRenewalScreenComposables {
    public static final androidx.compose.runtime.internal.a activationRenewalScreenContent;

    static {
        ComposableSingletons$ActivationRenewalScreenKt$lambda_1$1 lambda = ComposableSingletons$ActivationRenewalScreenKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        activationRenewalScreenContent = new androidx.compose.runtime.internal.a(-854760973, lambda, false);
    }
}
