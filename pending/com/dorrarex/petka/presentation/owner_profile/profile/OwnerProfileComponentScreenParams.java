/*
 * A serializable value that carries no fields. Equality, hash and text all depend only on the
 * type, so INSTANCE can stand for any instance.
 */
package com.dorrarex.petka.presentation.owner_profile.profile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class OwnerProfileComponentScreenParams implements Lifecycle2 {

    /**
     * Built lazily in PUBLICATION mode: concurrent first calls may each run the factory, but every
     * caller receives the first stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OwnerProfileComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerProfileComponentScreenParams)) {
            // Only null or a value of another type is unequal, because the class is final and has
            // nothing to compare.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant suffices since all instances are equal.
        return 935251266;
    }

    @Override
    public final String toString() {
        return "OwnerProfileComponentScreenParams";
    }

    public static final OwnerProfileComponentScreenParams INSTANCE = new OwnerProfileComponentScreenParams();
}
