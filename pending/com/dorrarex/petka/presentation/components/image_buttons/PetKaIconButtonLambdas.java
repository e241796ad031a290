/*
 * Holds one shared static instance built once at class load from a fixed integer, the INSTANCE of
 * its block class and false, with no instances created.
 */
package com.dorrarex.petka.presentation.components.image_buttons;

import app.core.ComposableUtils;

public abstract class PetKaIconButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$PetKaIconButtonKt$lambda_1$1 lambda1Block = ComposableSingletons$PetKaIconButtonKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-975198189, lambda1Block, false);
    }
}
