/*
 * Holds a single prebuilt composable lambda for the profile root content. It is created during
 * class initialization and then shared.
 */
package com.dorrarex.petka.presentation.main_screen.profile;

import app.core.ComposableUtils;

public abstract class ProfileRootComposables {

    public static final androidx.compose.runtime.internal.a profileRootLambda1;

    static {
        ComposableSingletons$ProfileRootContentKt$lambda_1$1 lambda1 = ComposableSingletons$ProfileRootContentKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before the field is
        // assigned.
        Object marker = ComposableUtils.composableMarker;
        profileRootLambda1 = new androidx.compose.runtime.internal.a(-1044386681, lambda1, false);
    }
}
