/*
 * Holds one shared static value for the license card, built once at class initialization from the
 * lambda_1 singleton.
 */
package com.dorrarex.platform.components.myk.auth.cards.license.ui;

import app.core.ComposableUtils;

public abstract class LicenseCardLambdas {
    public static final androidx.compose.runtime.internal.a composableLambda1;

    static {
        ComposableSingletons$LicenseCardKt$lambda_1$1 initialValue = ComposableSingletons$LicenseCardKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.marker;
        // Final and static, so every use shares this single object.
        composableLambda1 = new androidx.compose.runtime.internal.a(-869513273, initialValue, false);
    }
}
