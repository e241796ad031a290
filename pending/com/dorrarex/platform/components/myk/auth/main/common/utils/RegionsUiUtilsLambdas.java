/*
 * Builds two androidx.compose.runtime.internal.a objects, one per RegionsUiUtilsKt lambda
 * singleton, once when the class is initialized.
 */
package com.dorrarex.platform.components.myk.auth.main.common.utils;

import app.core.ComposableUtils;

public abstract class RegionsUiUtilsLambdas {

    public static final androidx.compose.runtime.internal.a regionsLambda1;

    public static final androidx.compose.runtime.internal.a regionsLambda2;

    static {
        ComposableSingletons$RegionsUiUtilsKt$lambda_1$1 lambda1 = ComposableSingletons$RegionsUiUtilsKt$lambda_1$1.INSTANCE;
        // Reading this non-constant static field initializes ComposableUtils before either object
        // is built.
        Object obj2 = ComposableUtils.composableMarker;
        // The two entries use distinct keys and both pass false.
        regionsLambda1 = new androidx.compose.runtime.internal.a(
                1360453110,
                lambda1,
                false);

        ComposableSingletons$RegionsUiUtilsKt$lambda_2$1 lambda2 = ComposableSingletons$RegionsUiUtilsKt$lambda_2$1.INSTANCE;
        regionsLambda2 = new androidx.compose.runtime.internal.a(
                -1907277264,
                lambda2,
                false);
    }
}
