/*
 * Holds two prebuilt composable lambdas for the no-location dialog content. Both are assigned
 * once, in declaration order, during class initialization and then shared by all readers.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs;

import app.core.ComposableUtils;

public abstract class NoLocationServiceDialogComposables {

    public static final androidx.compose.runtime.internal.a noLocationServiceDialogLambda1;

    public static final androidx.compose.runtime.internal.a noLocationServiceDialogLambda2;

    static {
        ComposableSingletons$NoLocationServiceDialogContentKt$lambda_1$1 lambda1 = ComposableSingletons$NoLocationServiceDialogContentKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before the first field is
        // assigned.
        Object marker = ComposableUtils.composableMarker;
        noLocationServiceDialogLambda1 = new androidx.compose.runtime.internal.a(-1715843863, lambda1, false);
        ComposableSingletons$NoLocationServiceDialogContentKt$lambda_2$1 lambda2 = ComposableSingletons$NoLocationServiceDialogContentKt$lambda_2$1.INSTANCE;
        // The second field uses a different singleton and key from the first, so the two never
        // refer to the same lambda.
        noLocationServiceDialogLambda2 = new androidx.compose.runtime.internal.a(436197362, lambda2, false);
    }

}
