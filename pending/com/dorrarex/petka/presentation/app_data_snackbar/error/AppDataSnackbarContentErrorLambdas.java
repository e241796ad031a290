/*
 * Builds two shared values for the error snackbar content during class initialization. Each wraps
 * its matching content singleton with a distinct fixed integer and false.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.error;

import app.core.ComposableUtils;

public abstract class AppDataSnackbarContentErrorLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        ComposableSingletons$AppDataSnackbarContentErrorKt$lambda_1$1 content1 = ComposableSingletons$AppDataSnackbarContentErrorKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        // lambda1 comes from the lambda_1 singleton and lambda2 from lambda_2. Both are final, so
        // later reads always see these objects.
        lambda1 = new androidx.compose.runtime.internal.a(1425812038, content1, false);
        ComposableSingletons$AppDataSnackbarContentErrorKt$lambda_2$1 content2 = ComposableSingletons$AppDataSnackbarContentErrorKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1392172058, content2, false);
    }
}
