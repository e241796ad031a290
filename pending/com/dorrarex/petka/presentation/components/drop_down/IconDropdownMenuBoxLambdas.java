/*
 * Builds one static instance once on class load from a fixed integer, the INSTANCE of its block
 * class and false, exposed as a public static final field.
 */
package com.dorrarex.petka.presentation.components.drop_down;

import app.core.ComposableUtils;

public abstract class IconDropdownMenuBoxLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$IconDropdownMenuBoxKt$lambda_1$1 lambda1Block = ComposableSingletons$IconDropdownMenuBoxKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-186872274, lambda1Block, false);
    }
}
