/*
 * Holds one static instance, built once when the class is first loaded from a fixed integer, its
 * block class's INSTANCE and false; the abstract class itself is never instantiated.
 */
package com.dorrarex.petka.presentation.components.cards;

import app.core.ComposableUtils;

public abstract class TwoLinedCardWithLeadingIconLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$TwoLinedCardWithLeadingIconKt$lambda_1$1 lambda1Block = ComposableSingletons$TwoLinedCardWithLeadingIconKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(628092367, lambda1Block, false);
    }
}
