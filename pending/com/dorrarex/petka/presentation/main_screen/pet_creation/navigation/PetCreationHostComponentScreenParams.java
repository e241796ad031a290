/*
 * Represents a data-free screen-parameter value for the pet-creation host. INSTANCE is the shared
 * value, the serializer is produced lazily through serializer(), and equality, hash and text form
 * depend only on the type, so every instance acts as the same value.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class PetCreationHostComponentScreenParams implements Lifecycle2 {

    public static final PetCreationHostComponentScreenParams INSTANCE = new PetCreationHostComponentScreenParams();

    // Serializer is created on first use
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PetCreationHostComponentScreenParams$1.INSTANCE);

    /**
     * Returns the serializer from serializerLazy. With PUBLICATION mode, concurrent first calls
     * may each run the initializer, but callers all see the first stored value.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PetCreationHostComponentScreenParams)) {
            return false;
        } else {
            // Every instance of this type is equal, since there is no state to compare.
            PetCreationHostComponentScreenParams params = (PetCreationHostComponentScreenParams) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals; any instance returns -1660623695.
        return -1660623695;
    }

    @Override
    public final String toString() {
        return "PetCreationHostComponentScreenParams";
    }

}
