/*
 * Builds two static objects at class load, each from one of the snackbar's singleton lambdas with
 * its own fixed int and false; lambda 1 goes to contentLambdaOne and lambda 2 to contentLambdaTwo.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info;

import app.core.ComposableUtils;

public abstract class OwnerContactInfoDataChangedSnackbarComposables {
    public static final androidx.compose.runtime.internal.a contentLambdaOne;
    public static final androidx.compose.runtime.internal.a contentLambdaTwo;

    static {
        ComposableSingletons$OwnerContactInfoDataChangedSnackbarKt$lambda_1$1 lambda = ComposableSingletons$OwnerContactInfoDataChangedSnackbarKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        contentLambdaOne = new androidx.compose.runtime.internal.a(1538468113, lambda, false);
        ComposableSingletons$OwnerContactInfoDataChangedSnackbarKt$lambda_2$1 lambda2 = ComposableSingletons$OwnerContactInfoDataChangedSnackbarKt$lambda_2$1.INSTANCE;
        // Last assignment of the static block; both final fields are set exactly once, before any
        // other class can read them.
        contentLambdaTwo = new androidx.compose.runtime.internal.a(-1722619676, lambda2, false);
    }
}
