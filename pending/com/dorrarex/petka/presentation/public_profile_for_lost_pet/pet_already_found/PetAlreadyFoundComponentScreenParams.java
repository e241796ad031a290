/*
 * A field-less parameter value: one shared INSTANCE, a serializer built lazily once, and equality
 * that treats every instance of the class as the same value.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import app.core.ParamsSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PetAlreadyFoundComponentScreenParams implements Lifecycle2 {
    public static final PetAlreadyFoundComponentScreenParams INSTANCE = new PetAlreadyFoundComponentScreenParams();
    /**
     * Filled on the first serializer() call; PUBLICATION mode lets racing threads each run the
     * initializer, but all of them see the first stored result.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PetAlreadyFoundComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PetAlreadyFoundComponentScreenParams)) {
            return false;
        }
        PetAlreadyFoundComponentScreenParams params = (PetAlreadyFoundComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, matching equals, which holds for every pair of instances.
        return -134419934;
    }

    public final ParamsSerializer serializer() {
        return (ParamsSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "PetAlreadyFoundComponentScreenParams";
    }
}
