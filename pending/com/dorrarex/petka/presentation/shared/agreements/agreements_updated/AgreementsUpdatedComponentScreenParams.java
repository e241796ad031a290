/*
 * Parameter object with no state: INSTANCE is the shared value, equals accepts any instance of the
 * class, and the serializer is built once on demand.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import app.core.ParamsSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AgreementsUpdatedComponentScreenParams implements Lifecycle2 {
    public static final AgreementsUpdatedComponentScreenParams INSTANCE = new AgreementsUpdatedComponentScreenParams();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AgreementsUpdatedComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgreementsUpdatedComponentScreenParams)) {
            return false;
        }
        AgreementsUpdatedComponentScreenParams params = (AgreementsUpdatedComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value; since equals is true for every instance, any constant satisfies the
        // hashCode contract.
        return 1173173641;
    }

    public final ParamsSerializer serializer() {
        // The first call triggers the lazy initializer; later calls return the cached object cast
        // to ParamsSerializer.
        return (ParamsSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "AgreementsUpdatedComponentScreenParams";
    }
}
