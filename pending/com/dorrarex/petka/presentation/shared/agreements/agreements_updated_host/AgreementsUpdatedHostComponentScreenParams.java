/*
 * Stateless parameters for the host screen: a single shared INSTANCE, an equality rule under which
 * any two instances match, and a serializer obtained lazily and cached.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import app.core.ParamsSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AgreementsUpdatedHostComponentScreenParams implements Lifecycle2 {
    public static final AgreementsUpdatedHostComponentScreenParams INSTANCE = new AgreementsUpdatedHostComponentScreenParams();
    /**
     * PUBLICATION mode: concurrent first calls to serializer() may each run the initializer, yet
     * every caller gets the first value stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AgreementsUpdatedHostComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgreementsUpdatedHostComponentScreenParams)) {
            return false;
        }
        AgreementsUpdatedHostComponentScreenParams params = (AgreementsUpdatedHostComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2064293406;
    }

    public final ParamsSerializer serializer() {
        return (ParamsSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        // Returns the simple class name, the same for every instance since nothing else exists to
        // print.
        return "AgreementsUpdatedHostComponentScreenParams";
    }
}
