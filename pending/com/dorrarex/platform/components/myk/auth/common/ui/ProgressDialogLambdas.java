/*
 * Holds three static instances, each wrapping a progress-dialog lambda singleton with its own
 * fixed integer and a false flag, all built once when the class loads.
 */
package com.dorrarex.platform.components.myk.auth.common.ui;

import app.core.ComposableUtils;

public abstract class ProgressDialogLambdas {
    static {
        // Touches ComposableUtils before the lambdas are created.
        Object marker = ComposableUtils.marker;
    }

    /**
     * The static block above runs before this field because Java initializes statics in source
     * order.
     */
    public static final androidx.compose.runtime.internal.a progressDialogLambda1 = new androidx.compose.runtime.internal.a(-2128559660, ComposableSingletons$ProgressDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a progressDialogLambda2 = new androidx.compose.runtime.internal.a(-1563404045, ComposableSingletons$ProgressDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a progressDialogLambda3 = new androidx.compose.runtime.internal.a(-4300855, ComposableSingletons$ProgressDialogKt$lambda_3$1.INSTANCE, false);
}
