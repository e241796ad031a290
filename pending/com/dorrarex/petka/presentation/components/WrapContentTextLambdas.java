/*
 * Builds one static instance when the class loads, combining a fixed integer, the INSTANCE of its
 * block class and false; callers read lambda1 directly.
 */
package com.dorrarex.petka.presentation.components;

import app.core.ComposableUtils;

public abstract class WrapContentTextLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$WrapContentTextKt$lambda_1$1 lambda1Block = ComposableSingletons$WrapContentTextKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-1719412884, lambda1Block, false);
    }
}
