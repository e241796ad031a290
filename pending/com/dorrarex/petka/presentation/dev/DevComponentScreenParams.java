/*
 * A field-less serializable parameter object implementing Lifecycle2, with a shared INSTANCE and a
 * lazily built serializer. Equality, hash and text are fixed, so every instance counts as the same
 * value.
 */
package com.dorrarex.petka.presentation.dev;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class DevComponentScreenParams implements Lifecycle2 {

    public static final DevComponentScreenParams INSTANCE = new DevComponentScreenParams();

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but every caller gets the
     * first stored result.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DevComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and foreign types fail here; any two instances of this class compare equal.
        if (!(other instanceof DevComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash keeps the equals contract, since all instances are equal.
        return -1583876940;
    }

    @Override
    public final String toString() {
        return "DevComponentScreenParams";
    }

}
