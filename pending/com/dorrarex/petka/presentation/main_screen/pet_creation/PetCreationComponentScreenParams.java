/*
 * Represents a screen-parameter value with no data. INSTANCE is the shared value, the serializer
 * is built lazily on the first serializer() call, and equality, hash code and text form depend
 * only on the type.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class PetCreationComponentScreenParams implements Lifecycle2 {

    public static final PetCreationComponentScreenParams INSTANCE = new PetCreationComponentScreenParams();

    // Serializer is created on first use
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PetCreationComponentScreenParams$1.INSTANCE);

    /**
     * Returns the lazily created serializer. Under PUBLICATION mode, racing first calls may each
     * build one, but they all get the first stored instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PetCreationComponentScreenParams)) {
            return false;
        } else {
            // Returns true for any instance of this type, since there are no fields to compare.
            PetCreationComponentScreenParams params = (PetCreationComponentScreenParams) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals treating all instances alike; for example,
        // INSTANCE.hashCode() is 1817712515.
        return 1817712515;
    }

    @Override
    public final String toString() {
        return "PetCreationComponentScreenParams";
    }
}
