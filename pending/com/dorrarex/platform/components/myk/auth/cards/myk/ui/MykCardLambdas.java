/*
 * Holds two shared static values for the Myk card, each created once during class initialization
 * from its lambda_n singleton.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.ui;

import app.core.ComposableUtils;

public abstract class MykCardLambdas {
    public static final androidx.compose.runtime.internal.a composableLambda1;
    public static final androidx.compose.runtime.internal.a composableLambda2;

    static {
        ComposableSingletons$MykCardKt$lambda_1$1 initialValue = ComposableSingletons$MykCardKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.marker;
        // The two fields use distinct fixed integers and false. Each field pairs with its
        // same-numbered lambda.
        composableLambda1 = new androidx.compose.runtime.internal.a(341482519, initialValue, false);
        ComposableSingletons$MykCardKt$lambda_2$1 initialValue2 = ComposableSingletons$MykCardKt$lambda_2$1.INSTANCE;
        composableLambda2 = new androidx.compose.runtime.internal.a(-1065730966, initialValue2, false);
    }
}
