/*
 * A serializable, field-less parameter object implementing ScreenParams2, shared through INSTANCE.
 * Its serializer is built on the first serializer() call, and all instances are equal, share one
 * hash and print the same name.
 */
package com.dorrarex.petka.presentation.main_screen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ScreenParams2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class MainComponentScreenParams implements ScreenParams2 {

    public static final MainComponentScreenParams INSTANCE = new MainComponentScreenParams();

    /**
     * In PUBLICATION mode, concurrent first access may run the initializer several times, but
     * every caller sees the first stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MainComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and other types return false; any two instances count as equal.
        if (!(other instanceof MainComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash, as equality ignores identity.
        return -2141352199;
    }

    @Override
    public final String toString() {
        return "MainComponentScreenParams";
    }

}
