/*
 * Wraps the INSTANCE singleton of ComposableSingletons$ControlsInternalKt$lambda_1$1 in one
 * wrapper, built once by the static initializer and stored in the final static field lambda1,
 * shared by all callers.
 */
package com.dorrarex.platform.components.uikit.compose.widgets;

import app.core.ComposableUtils;

public abstract class ControlsInternalLambdas {

    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$ControlsInternalKt$lambda_1$1 composableSingletons$ControlsInternalKt$lambda_1$1 = ComposableSingletons$ControlsInternalKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(-261864019, composableSingletons$ControlsInternalKt$lambda_1$1, false);
    }
}
