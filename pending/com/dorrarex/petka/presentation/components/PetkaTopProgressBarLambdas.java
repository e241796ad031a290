/*
 * Holds a single static instance, built once on first class load from its own integer, its block
 * class's INSTANCE and false, with no instances of the class.
 */
package com.dorrarex.petka.presentation.components;

import app.core.ComposableUtils;

public abstract class PetkaTopProgressBarLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$PetkaTopProgressBarKt$lambda_1$1 lambda1Block = ComposableSingletons$PetkaTopProgressBarKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-56978657, lambda1Block, false);
    }
}
