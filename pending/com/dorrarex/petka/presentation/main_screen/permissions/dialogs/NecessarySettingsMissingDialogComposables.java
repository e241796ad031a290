/*
 * Keeps a single prebuilt composable lambda for the missing-settings dialog content. It is
 * assigned once, during class initialization, and shared by all callers.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs;

import app.core.ComposableUtils;

public abstract class NecessarySettingsMissingDialogComposables {

    public static final androidx.compose.runtime.internal.a necessarySettingsMissingDialogLambda1;

    static {
        ComposableSingletons$NecessarySettingsMissingDialogContentKt$lambda_1$1 lambda1 = ComposableSingletons$NecessarySettingsMissingDialogContentKt$lambda_1$1.INSTANCE;
        // Reading this field first makes the JVM initialize ComposableUtils if it has not been
        // initialized yet.
        Object marker = ComposableUtils.composableMarker;
        necessarySettingsMissingDialogLambda1 = new androidx.compose.runtime.internal.a(-826181530, lambda1, false);
    }
}
