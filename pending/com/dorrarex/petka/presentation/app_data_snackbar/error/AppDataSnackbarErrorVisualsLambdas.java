/*
 * Holds one value built once, during class initialization, from the error snackbar visuals'
 * content singleton, a fixed integer and false. All readers share this object.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.error;

import app.core.ComposableUtils;

public abstract class AppDataSnackbarErrorVisualsLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$AppDataSnackbarErrorVisualsKt$lambda_1$1 content = ComposableSingletons$AppDataSnackbarErrorVisualsKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(-1938544996, content, false);
    }
}
