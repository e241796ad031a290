/*
 * Holds one shared value for the quick actions loading screen content. The static initializer
 * builds it once, on class load, by wrapping the generated INSTANCE singleton with a fixed integer
 * key and false.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state;

import app.core.ComposableUtils;

public abstract class PetsQuickActionsLoadingScreenLambdas {
    public static final androidx.compose.runtime.internal.a screenLambda;

    static {
        ComposableSingletons$PetsQuickActionsLoadingScreenKt$lambda_1$1 content = ComposableSingletons$PetsQuickActionsLoadingScreenKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        screenLambda = new androidx.compose.runtime.internal.a(1853822023, content, false);
    }
}
