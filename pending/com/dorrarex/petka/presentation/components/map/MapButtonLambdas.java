/*
 * Builds one static instance on first class load from a fixed integer, its block class's INSTANCE
 * and false, read through a public static final field.
 */
package com.dorrarex.petka.presentation.components.map;

import app.core.ComposableUtils;

public abstract class MapButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$MapButtonKt$lambda_1$1 lambda1Block = ComposableSingletons$MapButtonKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-278582218, lambda1Block, false);
    }
}
