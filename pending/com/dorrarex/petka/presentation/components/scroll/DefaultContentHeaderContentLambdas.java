/*
 * Holds one shared static instance built at class load from a fixed integer, the INSTANCE of its
 * block class and false; the abstract class itself is never instantiated.
 */
package com.dorrarex.petka.presentation.components.scroll;

import app.core.ComposableUtils;

public abstract class DefaultContentHeaderContentLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$DefaultContentHeaderContentKt$lambda_1$1 lambda1Block = ComposableSingletons$DefaultContentHeaderContentKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-1430179704, lambda1Block, false);
    }
}
