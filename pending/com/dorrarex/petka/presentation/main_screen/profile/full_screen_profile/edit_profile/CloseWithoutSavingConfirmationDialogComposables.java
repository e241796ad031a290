/*
 * Keeps one prebuilt composable lambda for the close-without-saving confirmation dialog in a
 * static final field. The field is assigned once, when the class initializes, and then shared by
 * every reader.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile;

import app.core.ComposableUtils;

public abstract class CloseWithoutSavingConfirmationDialogComposables {

    public static final androidx.compose.runtime.internal.a closeWithoutSavingConfirmationDialogLambda1;

    static {
        ComposableSingletons$CloseWithoutSavingConfirmationDialogKt$lambda_1$1 lambda1 = ComposableSingletons$CloseWithoutSavingConfirmationDialogKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before the field below is
        // set.
        Object marker = ComposableUtils.composableMarker;
        closeWithoutSavingConfirmationDialogLambda1 = new androidx.compose.runtime.internal.a(-876812164, lambda1, false);
    }
}
