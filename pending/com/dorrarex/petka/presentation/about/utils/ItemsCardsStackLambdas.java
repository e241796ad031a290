/*
 * Holds one value built once, during class initialization, from the card stack container's content
 * singleton, a fixed integer and false. Every reader gets the same instance.
 */
package com.dorrarex.petka.presentation.about.utils;

import app.core.ComposableUtils;

public abstract class ItemsCardsStackLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$ItemsCardsStackContainerKt$lambda_1$1 content = ComposableSingletons$ItemsCardsStackContainerKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(821017895, content, false);
    }
}
