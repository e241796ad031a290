/*
 * Holds three composable lambdas for the inner auto-activation screen. Each is wrapped once at
 * class load in an androidx.compose.runtime.internal.a with its own fixed key and a false flag.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui;

import app.core.ComposableUtils;

public abstract class InnerAutoActivationComposables {
    public static final androidx.compose.runtime.internal.a autoActivationTitleContent;
    public static final androidx.compose.runtime.internal.a autoActivationButtonContent;
    public static final androidx.compose.runtime.internal.a autoActivationMessageContent;

    static {
        // The wrappers are built in title, button, message order when the class initializes, then
        // shared by every reader of these static fields.
        ComposableSingletons$InnerAutoActivationScreenKt$lambda_1$1 lambda1 = ComposableSingletons$InnerAutoActivationScreenKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        autoActivationTitleContent = new androidx.compose.runtime.internal.a(1167150136, lambda1, false);
        ComposableSingletons$InnerAutoActivationScreenKt$lambda_2$1 lambda2 = ComposableSingletons$InnerAutoActivationScreenKt$lambda_2$1.INSTANCE;
        autoActivationButtonContent = new androidx.compose.runtime.internal.a(-1881909233, lambda2, false);
        ComposableSingletons$InnerAutoActivationScreenKt$lambda_3$1 lambda3 = ComposableSingletons$InnerAutoActivationScreenKt$lambda_3$1.INSTANCE;
        autoActivationMessageContent = new androidx.compose.runtime.internal.a(-1789920667, lambda3, false);
    }
}
