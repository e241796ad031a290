/*
 * Builds two wrapper objects, around the INSTANCE singletons of the two
 * ComposableSingletons$CheckBoxesKt lambda classes, once during class initialization, and exposes
 * them as the final static fields lambda1 and lambda2.
 */
package com.dorrarex.platform.components.uikit.compose.widgets;

import app.core.ComposableUtils;

public abstract class CheckBoxesLambdas {

    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        ComposableSingletons$CheckBoxesKt$lambda_1$1 composableSingletons$CheckBoxesKt$lambda_1$1 = ComposableSingletons$CheckBoxesKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(-1990887708, composableSingletons$CheckBoxesKt$lambda_1$1, false);
        ComposableSingletons$CheckBoxesKt$lambda_2$1 composableSingletons$CheckBoxesKt$lambda_2$1 = ComposableSingletons$CheckBoxesKt$lambda_2$1.INSTANCE;
        // Same form as lambda1, with its own integer literal and false.
        lambda2 = new androidx.compose.runtime.internal.a(-1830292516, composableSingletons$CheckBoxesKt$lambda_2$1, false);
    }
}
