package com.dorrarex.petka.presentation.frw.frw_root;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

/**
 * A stateless singleton. Equality checks only the runtime type, so any deserialized copy still
 * matches INSTANCE.
 */
@Serializable
public final class FrwRootComponentScreenParams implements Lifecycle2 {

    public static final FrwRootComponentScreenParams INSTANCE = new FrwRootComponentScreenParams();

    /**
     * PUBLICATION lets threads race on the initializer, and every caller then gets the first value
     * stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FrwRootComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrwRootComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hash-based collections consistent with the type-only equals.
        return 1188947830;
    }

    @Override
    public final String toString() {
        return "FrwRootComponentScreenParams";
    }

}
