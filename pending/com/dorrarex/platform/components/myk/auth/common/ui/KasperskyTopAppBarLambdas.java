/*
 * Holds two static instances, each wrapping a top-app-bar lambda singleton with a fixed integer
 * and a false flag.
 */
package com.dorrarex.platform.components.myk.auth.common.ui;

import app.core.ComposableUtils;

public abstract class KasperskyTopAppBarLambdas {
    static {
        // Touches ComposableUtils before the lambdas are created.
        Object marker = ComposableUtils.marker;
    }

    /**
     * Java runs the static block first because it comes before these fields in the source.
     */
    public static final androidx.compose.runtime.internal.a topAppBarLambda1 = new androidx.compose.runtime.internal.a(1240640552, ComposableSingletons$KasperskyTopAppBarKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a topAppBarLambda2 = new androidx.compose.runtime.internal.a(-1986073334, ComposableSingletons$KasperskyTopAppBarKt$lambda_2$1.INSTANCE, false);
}
