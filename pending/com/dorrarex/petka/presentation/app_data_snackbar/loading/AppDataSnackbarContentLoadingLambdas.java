/*
 * Builds two shared values for the loading snackbar content during class initialization, each from
 * its matching content singleton, a fixed integer and false. AppDataSnackbarContentLoading passes
 * lambda1 to b3.a as its content.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.loading;

import app.core.ComposableUtils;

public abstract class AppDataSnackbarContentLoadingLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        ComposableSingletons$AppDataSnackbarContentLoadingKt$lambda_1$1 content1 = ComposableSingletons$AppDataSnackbarContentLoadingKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(-379206351, content1, false);
        ComposableSingletons$AppDataSnackbarContentLoadingKt$lambda_2$1 content2 = ComposableSingletons$AppDataSnackbarContentLoadingKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1274580494, content2, false);
    }
}
