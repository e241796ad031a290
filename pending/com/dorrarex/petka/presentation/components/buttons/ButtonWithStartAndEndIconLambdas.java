/*
 * Creates one static instance at class load from a fixed integer, the INSTANCE of its block class
 * and false, and shares it through a public static final field.
 */
package com.dorrarex.petka.presentation.components.buttons;

import app.core.ComposableUtils;

public abstract class ButtonWithStartAndEndIconLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$ButtonWithStartAndEndIconKt$lambda_1$1 lambda1Block = ComposableSingletons$ButtonWithStartAndEndIconKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-888783767, lambda1Block, false);
    }
}
