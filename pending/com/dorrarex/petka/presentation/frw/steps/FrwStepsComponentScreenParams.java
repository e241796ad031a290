/*
 * A serializable parameter object with no fields, implementing Lifecycle2. Callers share INSTANCE,
 * serializer() builds the serializer on first use, and equality treats every instance as one
 * value.
 */
package com.dorrarex.petka.presentation.frw.steps;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class FrwStepsComponentScreenParams implements Lifecycle2 {

    public static final FrwStepsComponentScreenParams INSTANCE = new FrwStepsComponentScreenParams();

    /**
     * PUBLICATION lets racing threads each run the initializer while all of them get the first
     * stored serializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FrwStepsComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or any other type gives false; instances of this class always match.
        if (!(other instanceof FrwStepsComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances in the same hash bucket.
        return 1735697800;
    }

    @Override
    public final String toString() {
        return "FrwStepsComponentScreenParams";
    }
}
