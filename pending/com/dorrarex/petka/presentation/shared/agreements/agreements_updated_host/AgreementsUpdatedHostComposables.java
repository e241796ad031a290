/*
 * An abstract holder whose static block stores one object built from the host screen's singleton
 * lambda, a fixed int and the flag false.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host;

import app.core.ComposableUtils;

public abstract class AgreementsUpdatedHostComposables {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        ComposableSingletons$AgreementsUpdatedHostComponentScreenKt$lambda_1$1 lambda = ComposableSingletons$AgreementsUpdatedHostComponentScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        composableLambda = new androidx.compose.runtime.internal.a(675963855, lambda, false);
    }
}
