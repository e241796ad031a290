/*
 * Holds one value built once, during class initialization, from the loading snackbar visuals'
 * content singleton, a fixed integer and false. All readers share it.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.loading;

import app.core.ComposableUtils;

public abstract class AppDataSnackbarLoadingVisualsLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$AppDataSnackbarLoadingVisualsKt$lambda_1$1 content = ComposableSingletons$AppDataSnackbarLoadingVisualsKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(376535992, content, false);
    }
}
