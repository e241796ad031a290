/*
 * Wraps the INSTANCE singleton of ComposableSingletons$CardsInternalKt$lambda_1$1 in one wrapper,
 * built once by the static initializer and kept in the final static field lambda1 for all callers.
 */
package com.dorrarex.platform.components.uikit.compose.widgets;

import app.core.ComposableUtils;

public abstract class CardsInternalLambdas {

    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$CardsInternalKt$lambda_1$1 composableSingletons$CardsInternalKt$lambda_1$1 = ComposableSingletons$CardsInternalKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(-916310715, composableSingletons$CardsInternalKt$lambda_1$1, false);
    }
}
