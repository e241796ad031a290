/*
 * Holds one shared value for the empty quick actions screen content. The static initializer builds
 * it once, when the class first loads, by wrapping the generated INSTANCE singleton with a fixed
 * integer key and false.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content;

import app.core.ComposableUtils;

public abstract class PetsQuickActionsEmptyScreenLambdas {
    public static final androidx.compose.runtime.internal.a screenLambda;

    static {
        ComposableSingletons$PetsQuickActionsEmptyScreenKt$lambda_1$1 content = ComposableSingletons$PetsQuickActionsEmptyScreenKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        screenLambda = new androidx.compose.runtime.internal.a(1189249034, content, false);
    }
}
