/*
 * Holds five composable lambdas for the activation error dialog: title, message, retry, help and
 * close content. Each is wrapped once at class load in an androidx.compose.runtime.internal.a with
 * its own key and a false flag.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error;

import app.core.ComposableUtils;

public abstract class ErrorActivationDialogComposables {
    public static final androidx.compose.runtime.internal.a errorActivationDialogTitleContent;
    public static final androidx.compose.runtime.internal.a errorActivationDialogMessageContent;
    public static final androidx.compose.runtime.internal.a errorActivationDialogRetryContent;
    public static final androidx.compose.runtime.internal.a errorActivationDialogHelpContent;
    public static final androidx.compose.runtime.internal.a errorActivationDialogCloseContent;

    static {
        // The lambda classes are numbered 1 to 5 and assigned to fields in that order, so lambda_3
        // becomes the retry content and lambda_5 the close content.
        ComposableSingletons$ErrorActivationDialogContentKt$lambda_1$1 lambda1 = ComposableSingletons$ErrorActivationDialogContentKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        // All five keys in this block differ from each other, and every wrapper gets false as its
        // final argument.
        errorActivationDialogTitleContent = new androidx.compose.runtime.internal.a(1795146269, lambda1, false);
        ComposableSingletons$ErrorActivationDialogContentKt$lambda_2$1 lambda2 = ComposableSingletons$ErrorActivationDialogContentKt$lambda_2$1.INSTANCE;
        errorActivationDialogMessageContent = new androidx.compose.runtime.internal.a(-1950182640, lambda2, false);
        ComposableSingletons$ErrorActivationDialogContentKt$lambda_3$1 lambda3 = ComposableSingletons$ErrorActivationDialogContentKt$lambda_3$1.INSTANCE;
        errorActivationDialogRetryContent = new androidx.compose.runtime.internal.a(-897349026, lambda3, false);
        ComposableSingletons$ErrorActivationDialogContentKt$lambda_4$1 lambda4 = ComposableSingletons$ErrorActivationDialogContentKt$lambda_4$1.INSTANCE;
        errorActivationDialogHelpContent = new androidx.compose.runtime.internal.a(1018886751, lambda4, false);
        ComposableSingletons$ErrorActivationDialogContentKt$lambda_5$1 lambda5 = ComposableSingletons$ErrorActivationDialogContentKt$lambda_5$1.INSTANCE;
        errorActivationDialogCloseContent = new androidx.compose.runtime.internal.a(-1174900786, lambda5, false);
    }
}
