/*
 * Singleton-style parameter object without fields: equals matches any instance of the class,
 * hashCode is a constant, and the serializer is looked up lazily from a shared Lazy.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import app.core.ParamsSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProvisionUpdatedComponentScreenParams implements Lifecycle2 {
    /**
     * A public default constructor also exists, so other instances can be made; equals and
     * hashCode still treat them as this one.
     */
    public static final ProvisionUpdatedComponentScreenParams INSTANCE = new ProvisionUpdatedComponentScreenParams();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProvisionUpdatedComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvisionUpdatedComponentScreenParams)) {
            return false;
        }
        ProvisionUpdatedComponentScreenParams params = (ProvisionUpdatedComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // Any fixed number works here because all instances are equal.
        return -1657345937;
    }

    public final ParamsSerializer serializer() {
        return (ParamsSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "ProvisionUpdatedComponentScreenParams";
    }
}
