/*
 * Serializable permission state held as a single INSTANCE with no fields; toString gives the class
 * name, equality looks only at type, and the serializer is loaded lazily.
 */
package com.dorrarex.petka.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.PermissionState2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable 
public final class NoPermissionsAndServices implements PermissionState2 {
    public static final NoPermissionsAndServices INSTANCE = new NoPermissionsAndServices();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AggregatedPermissionsState$NoPermissionsAndServices$1.INSTANCE);

    @Override
    public final String toString() {
        return "NoPermissionsAndServices";
    }

    @Override
    public final int hashCode() {
        // Any fixed value works here because every instance is equal to every other.
        return -1510648521;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoPermissionsAndServices)) {
            return false;
        }
        NoPermissionsAndServices noPermissionsAndServices = (NoPermissionsAndServices) other;
        return true;
    }

    /**
     * The cast is needed because serializerLazy is declared as a raw Lazy, whose getValue yields
     * Object.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
