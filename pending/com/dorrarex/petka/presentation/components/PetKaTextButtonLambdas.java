/*
 * Creates one static instance at class load from a fixed integer, the INSTANCE of its block class
 * and false; the class is abstract and never instantiated.
 */
package com.dorrarex.petka.presentation.components;

import app.core.ComposableUtils;

public abstract class PetKaTextButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$PetKaTextButtonKt$lambda_1$1 lambda1Block = ComposableSingletons$PetKaTextButtonKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(1811306883, lambda1Block, false);
    }
}
