/*
 * Data-free serializable singleton whose instances all compare equal and hash to one constant, so
 * a deserialized copy can stand in for INSTANCE.
 */
package com.dorrarex.petka.presentation.shared.steps;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class StepsComponentScreenParams implements Lifecycle2 {
    public static final StepsComponentScreenParams INSTANCE = new StepsComponentScreenParams();
    /**
     * Created lazily on the first serializer() call and cached afterwards.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, StepsComponentScreenParams$1.INSTANCE);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality, since the class has no state to compare.
        return (obj instanceof StepsComponentScreenParams) && true;
    }

    public final int hashCode() {
        return -1227431017;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public final String toString() {
        return "StepsComponentScreenParams";
    }
}
