/*
 * On class load, stores in composableLambda one object built from the provision screen's singleton
 * lambda, a fixed int and false; nothing is recreated later.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated;

import app.core.ComposableUtils;

public abstract class ProvisionUpdatedComposables {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        ComposableSingletons$ProvisionUpdatedScreenKt$lambda_1$1 lambda = ComposableSingletons$ProvisionUpdatedScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        composableLambda = new androidx.compose.runtime.internal.a(-1639415357, lambda, false);
    }
}
