/*
 * Represents a screen-parameter value for the profile root that carries no data. INSTANCE is the
 * shared value, the serializer is built lazily behind serializer(), and equals, hashCode and
 * toString depend only on the type.
 */
package com.dorrarex.petka.presentation.main_screen.profile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class ProfileRootComponentScreenParams implements Lifecycle2 {

    public static final ProfileRootComponentScreenParams INSTANCE = new ProfileRootComponentScreenParams();

    // Serializer is created on first use
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProfileRootComponentScreenParams$1.INSTANCE);

    /**
     * Returns the lazily built serializer. PUBLICATION mode may run the initializer more than once
     * under contention, but only the first result is kept and returned.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProfileRootComponentScreenParams)) {
            return false;
        } else {
            // Any instance of this type equals any other, since there are no fields.
            ProfileRootComponentScreenParams params = (ProfileRootComponentScreenParams) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals; every instance returns 845555206.
        return 845555206;
    }

    @Override
    public final String toString() {
        return "ProfileRootComponentScreenParams";
    }
}
