/*
 * Builds five androidx.compose.runtime.internal.a objects, one per AutoLoginScreenKt lambda
 * singleton, when the class is first initialized. The class is abstract and has no instances, so
 * these objects are reached only through its static fields.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui;

import app.core.ComposableUtils;

public abstract class AutoLoginScreenLambdas {

    /**
     * Each of these fields is assigned exactly once, in the static block, in declaration order.
     */
    public static final androidx.compose.runtime.internal.a screenLambda1;

    public static final androidx.compose.runtime.internal.a screenLambda2;

    public static final androidx.compose.runtime.internal.a screenLambda3;

    public static final androidx.compose.runtime.internal.a screenLambda4;

    public static final androidx.compose.runtime.internal.a screenLambda5;

    static {
        ComposableSingletons$AutoLoginScreenKt$lambda_1$1 lambda1 = ComposableSingletons$AutoLoginScreenKt$lambda_1$1.INSTANCE;
        // Reading this non-constant static field forces ComposableUtils to be initialized before
        // any object below is built.
        Object obj2 = ComposableUtils.composableMarker;
        // Each entry gets its own integer key, all five distinct, plus the lambda singleton and
        // false.
        screenLambda1 = new androidx.compose.runtime.internal.a(
                -1759315317,
                lambda1,
                false);

        ComposableSingletons$AutoLoginScreenKt$lambda_2$1 lambda2 = ComposableSingletons$AutoLoginScreenKt$lambda_2$1.INSTANCE;
        screenLambda2 = new androidx.compose.runtime.internal.a(
                -1747746879,
                lambda2,
                false);

        ComposableSingletons$AutoLoginScreenKt$lambda_3$1 lambda3 = ComposableSingletons$AutoLoginScreenKt$lambda_3$1.INSTANCE;
        screenLambda3 = new androidx.compose.runtime.internal.a(
                1558596743,
                lambda3,
                false);

        ComposableSingletons$AutoLoginScreenKt$lambda_4$1 lambda4 = ComposableSingletons$AutoLoginScreenKt$lambda_4$1.INSTANCE;
        screenLambda4 = new androidx.compose.runtime.internal.a(
                1305262370,
                lambda4,
                false);

        // lambda5 is a shared INSTANCE, so screenLambda5 wraps the same object whenever it is
        // read.
        ComposableSingletons$AutoLoginScreenKt$lambda_5$1 lambda5 = ComposableSingletons$AutoLoginScreenKt$lambda_5$1.INSTANCE;
        screenLambda5 = new androidx.compose.runtime.internal.a(
                -2076886574,
                lambda5,
                false);
    }
}
