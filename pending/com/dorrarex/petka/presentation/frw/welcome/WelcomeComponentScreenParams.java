package com.dorrarex.petka.presentation.frw.welcome;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

/**
 * A stateless singleton. Every instance equals every other, so comparing with INSTANCE also holds
 * for deserialized copies.
 */
@Serializable
public final class WelcomeComponentScreenParams implements Lifecycle2 {

    public static final WelcomeComponentScreenParams INSTANCE = new WelcomeComponentScreenParams();

    /**
     * PUBLICATION allows the initializer to run on several threads at once, and the first stored
     * result is the one returned.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, WelcomeComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed, consistent with the type-only equals.
        return -532956099;
    }

    @Override
    public final String toString() {
        return "WelcomeComponentScreenParams";
    }

}
