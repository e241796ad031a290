/*
 * Serializable singleton that holds no data and serves as one screen's parameters. Equality is by
 * type alone and the hash is a constant, so any instance, including one rebuilt by
 * deserialization, matches INSTANCE.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class ServicesTurningOnComponentScreenParams implements Lifecycle2 {
    public static final ServicesTurningOnComponentScreenParams INSTANCE = new ServicesTurningOnComponentScreenParams();
    /**
     * This is built on the first serializer() call. PUBLICATION mode may run the initializer on
     * racing threads, yet all callers get the first value stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ServicesTurningOnComponentScreenParams$1.INSTANCE);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ServicesTurningOnComponentScreenParams) && true;
    }

    public final int hashCode() {
        return 2096584325;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public final String toString() {
        return "ServicesTurningOnComponentScreenParams";
    }
}
