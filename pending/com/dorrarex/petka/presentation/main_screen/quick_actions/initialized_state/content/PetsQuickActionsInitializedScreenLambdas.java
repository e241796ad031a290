/*
 * Holds two shared values for the non-empty quick actions screen, each wrapping a different
 * generated content singleton with its own integer key and false. Both are built once, in the
 * static initializer, when the class first loads.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content;

import app.core.ComposableUtils;

public abstract class PetsQuickActionsInitializedScreenLambdas {
    public static final androidx.compose.runtime.internal.a screenLambda;
    public static final androidx.compose.runtime.internal.a secondaryScreenLambda;

    static {
        ComposableSingletons$PetsQuickActionsInitializedNotEmptyScreenKt$lambda_1$1 content = ComposableSingletons$PetsQuickActionsInitializedNotEmptyScreenKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        screenLambda = new androidx.compose.runtime.internal.a(-1109719868, content, false);
        // The second value is built from the lambda_2 singleton after the first is assigned, using
        // a different key.
        ComposableSingletons$PetsQuickActionsInitializedNotEmptyScreenKt$lambda_2$1 secondaryContent = ComposableSingletons$PetsQuickActionsInitializedNotEmptyScreenKt$lambda_2$1.INSTANCE;
        secondaryScreenLambda = new androidx.compose.runtime.internal.a(-2138587160, secondaryContent, false);
    }
}
