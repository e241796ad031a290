/*
 * Holds two prebuilt composable lambdas for the changes-saved snackbar. Both are assigned once, in
 * declaration order, in a single static block when the class is first accessed, and are shared
 * afterward. The abstract class has no instance members, so only its static fields are used.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile;

import app.core.ComposableUtils;

public abstract class EditProfileChangesSavedSnackbarComposables {

    public static final androidx.compose.runtime.internal.a editProfileChangesSavedSnackbarLambda1;

    public static final androidx.compose.runtime.internal.a editProfileChangesSavedSnackbarLambda2;

    static {
        ComposableSingletons$EditProfileChangesSavedSnackbarKt$lambda_1$1 lambda1 = ComposableSingletons$EditProfileChangesSavedSnackbarKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before either field is
        // assigned.
        Object marker = ComposableUtils.composableMarker;
        editProfileChangesSavedSnackbarLambda1 = new androidx.compose.runtime.internal.a(1458694146, lambda1, false);
        ComposableSingletons$EditProfileChangesSavedSnackbarKt$lambda_2$1 lambda2 = ComposableSingletons$EditProfileChangesSavedSnackbarKt$lambda_2$1.INSTANCE;
        // The second field is built from a separate singleton lambda and key, so it never aliases
        // the first field.
        editProfileChangesSavedSnackbarLambda2 = new androidx.compose.runtime.internal.a(1965793092, lambda2, false);
    }
}
