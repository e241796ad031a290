/*
 * Builds three wrapper objects, one around the INSTANCE singleton of each
 * ComposableSingletons$ControlsKt lambda class. The static initializer creates them once, in
 * order, when the class is first initialized, and exposes them as the final static fields lambda1
 * to lambda3.
 */
package com.dorrarex.platform.components.uikit.compose.widgets;

import app.core.ComposableUtils;

public abstract class ControlsLambdas {

    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        // Each INSTANCE is read just before its wrapper is built, so each field wraps the one
        // shared lambda object.
        ComposableSingletons$ControlsKt$lambda_1$1 composableSingletons$ControlsKt$lambda_1$1 = ComposableSingletons$ControlsKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(-1201255704, composableSingletons$ControlsKt$lambda_1$1, false);
        ComposableSingletons$ControlsKt$lambda_2$1 composableSingletons$ControlsKt$lambda_2$1 = ComposableSingletons$ControlsKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-476254224, composableSingletons$ControlsKt$lambda_2$1, false);
        ComposableSingletons$ControlsKt$lambda_3$1 composableSingletons$ControlsKt$lambda_3$1 = ComposableSingletons$ControlsKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(717547686, composableSingletons$ControlsKt$lambda_3$1, false);
    }
}
