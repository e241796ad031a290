/*
 * A field-less serializable value that implements ScreenParams2 rather than Lifecycle2. Any two
 * instances compare equal, and INSTANCE is the shared one.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.ScreenParams2;
import kotlinx.serialization.Serializable;

@Serializable
public final class PublicProfileForLostPetMainComponentScreenParams implements ScreenParams2 {

    /**
     * Created on first call to serializer(). PUBLICATION mode may run the factory more than once
     * under contention, but it returns one stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PublicProfileForLostPetMainComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublicProfileForLostPetMainComponentScreenParams)) {
            // Only identity or a matching type counts, since no state exists to compare.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -590850192;
    }

    @Override
    public final String toString() {
        return "PublicProfileForLostPetMainComponentScreenParams";
    }

    /**
     * Created after serializerLazy because static fields initialize in the order written.
     */
    public static final PublicProfileForLostPetMainComponentScreenParams INSTANCE = new PublicProfileForLostPetMainComponentScreenParams();
}
