/*
 * Creates one static instance when the class loads, combining a fixed integer, its block class's
 * INSTANCE and false; the abstract class is never instantiated.
 */
package com.dorrarex.petka.presentation.components.image_buttons;

import app.core.ComposableUtils;

public abstract class BackButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$BackButtonKt$lambda_1$1 lambda1Block = ComposableSingletons$BackButtonKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-1947084599, lambda1Block, false);
    }
}
