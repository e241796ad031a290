/*
 * Represents a screen-parameter value that carries no data. INSTANCE is the shared value, the
 * serializer is built lazily behind serializer(), and equals, hashCode and toString depend only on
 * the type, so any two instances behave as the same value.
 */
package com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class OwnerContactInfoCreationComponentScreenParams implements Lifecycle2 {
    public static final OwnerContactInfoCreationComponentScreenParams INSTANCE = new OwnerContactInfoCreationComponentScreenParams();

    // Serializer is created on first use
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MainScreenOwnerContactInfoCreationComponentScreenParams$1.INSTANCE);

    /**
     * Returns the value held by serializerLazy. In PUBLICATION mode, concurrent first calls may
     * each run the initializer, but every caller receives the first value stored.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OwnerContactInfoCreationComponentScreenParams)) {
            return false;
        } else {
            // Any object of this type counts as equal, because the class has no fields to compare.
            OwnerContactInfoCreationComponentScreenParams params = (OwnerContactInfoCreationComponentScreenParams) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // This fixed value keeps hashCode consistent with equals: INSTANCE and any new instance
        // both return -614771766.
        return -614771766;
    }

    @Override
    public final String toString() {
        return "MainScreenOwnerContactInfoCreationComponentScreenParams";
    }
}
