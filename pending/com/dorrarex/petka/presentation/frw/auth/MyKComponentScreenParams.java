/*
 * A serializable, field-less parameter object implementing Lifecycle2: a shared INSTANCE, a
 * serializer built on first request, and equality, hash and text fixed so all instances act as one
 * value.
 */
package com.dorrarex.petka.presentation.frw.auth;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class MyKComponentScreenParams implements Lifecycle2 {

    public static final MyKComponentScreenParams INSTANCE = new MyKComponentScreenParams();

    /**
     * Under PUBLICATION, concurrent first calls may each run the initializer, yet all see one
     * published serializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MyKComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or another type returns false; otherwise instances are always equal.
        if (!(other instanceof MyKComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the all-equal equals.
        return -124672686;
    }

    @Override
    public final String toString() {
        return "MyKComponentScreenParams";
    }

}
