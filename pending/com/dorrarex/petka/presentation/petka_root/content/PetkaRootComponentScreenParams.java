/*
 * A serializable value without fields. Every instance equals every other, hashes to the same
 * constant and prints its class name, with INSTANCE as the shared copy.
 */
package com.dorrarex.petka.presentation.petka_root.content;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class PetkaRootComponentScreenParams implements Lifecycle2 {

    /**
     * First access creates the serializer. Under PUBLICATION mode, competing threads may all build
     * one, but all of them see the first published result.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PetkaRootComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or a value of any other type fails here. Any instance of this final class is equal.
        if (!(other instanceof PetkaRootComponentScreenParams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equality ignores everything but the type.
        return 697655630;
    }

    @Override
    public final String toString() {
        return "PetkaRootComponentScreenParams";
    }

    public static final PetkaRootComponentScreenParams INSTANCE = new PetkaRootComponentScreenParams();
}
