/*
 * Sets up one static holder, lambda1, once at class load. It passes the indicator block's
 * INSTANCE, a fixed int and false to the androidx.compose.runtime.internal.a constructor.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms;

import app.core.ComposableUtils;

public abstract class IndicatorSingletons {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$IndicatorKt$lambda_1$1 block = ComposableSingletons$IndicatorKt$lambda_1$1.INSTANCE;
        // read only for its class-initialization side effect
        Object value = ComposableUtils.VALUE;
        lambda1 = new androidx.compose.runtime.internal.a(-1729193307, block, false);
    }
}
