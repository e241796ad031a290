/*
 * Static setup creates, once per class load, the object held in composableLambda from the
 * singleton lambda, a fixed int and false.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated;

import app.core.ComposableUtils;

public abstract class AgreementsUpdatedComposables {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        ComposableSingletons$AgreementsUpdatedScreenKt$lambda_1$1 lambda = ComposableSingletons$AgreementsUpdatedScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        composableLambda = new androidx.compose.runtime.internal.a(1436338131, lambda, false);
    }
}
