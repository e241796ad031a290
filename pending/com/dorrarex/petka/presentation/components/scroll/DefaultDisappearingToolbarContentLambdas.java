/*
 * Builds one static instance when the class first loads, combining a fixed integer, the INSTANCE
 * of its block class and false, and shares it through a public static final field.
 */
package com.dorrarex.petka.presentation.components.scroll;

import app.core.ComposableUtils;

public abstract class DefaultDisappearingToolbarContentLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$DefaultDisappearingToolbarContentKt$lambda_1$1 lambda1Block = ComposableSingletons$DefaultDisappearingToolbarContentKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(927721641, lambda1Block, false);
    }
}
