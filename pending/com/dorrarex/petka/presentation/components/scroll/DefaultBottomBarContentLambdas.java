/*
 * Creates one static instance once, when the class loads, from a fixed integer, the INSTANCE of
 * its block class and false; callers read lambda1 without instantiating anything.
 */
package com.dorrarex.petka.presentation.components.scroll;

import app.core.ComposableUtils;

public abstract class DefaultBottomBarContentLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$DefaultBottomBarContentKt$lambda_1$1 lambda1Block = ComposableSingletons$DefaultBottomBarContentKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(39932115, lambda1Block, false);
    }
}
