/*
 * Holds three prebuilt composable lambdas for the edit-profile screen in static final fields. They
 * are created together, in declaration order, during class initialization and then shared. Because
 * the class is abstract and has no instance members, only the static fields are used.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile;

import app.core.ComposableUtils;

public abstract class EditProfileScreenComposables {

    public static final androidx.compose.runtime.internal.a editProfileScreenLambda1;

    public static final androidx.compose.runtime.internal.a editProfileScreenLambda2;

    public static final androidx.compose.runtime.internal.a editProfileScreenLambda3;

    static {
        ComposableSingletons$EditProfileScreenKt$lambda_1$1 lambda1 = ComposableSingletons$EditProfileScreenKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before the three fields are
        // assigned.
        Object marker = ComposableUtils.composableMarker;
        editProfileScreenLambda1 = new androidx.compose.runtime.internal.a(12829594, lambda1, false);
        ComposableSingletons$EditProfileScreenKt$lambda_2$1 lambda2 = ComposableSingletons$EditProfileScreenKt$lambda_2$1.INSTANCE;
        editProfileScreenLambda2 = new androidx.compose.runtime.internal.a(378603094, lambda2, false);
        ComposableSingletons$EditProfileScreenKt$lambda_3$1 lambda3 = ComposableSingletons$EditProfileScreenKt$lambda_3$1.INSTANCE;
        // Each field is paired with its own singleton lambda and its own int key, and all three
        // keys are distinct.
        editProfileScreenLambda3 = new androidx.compose.runtime.internal.a(1092817717, lambda3, false);
    }
}
