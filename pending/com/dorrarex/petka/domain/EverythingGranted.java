/*
 * Stateless serializable singleton for one permission state; equals treats all instances as equal,
 * and the serializer is built lazily on first request.
 */
package com.dorrarex.petka.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.PermissionState2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable 
public final class EverythingGranted implements PermissionState2 {
    public static final EverythingGranted INSTANCE = new EverythingGranted();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only the first
     * returned serializer is kept and shared.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AggregatedPermissionsState$EverythingGranted$1.INSTANCE);

    @Override
    public final String toString() {
        return "EverythingGranted";
    }

    @Override
    public final int hashCode() {
        // Fixed hash agrees with equals, which holds for any two instances of this class.
        return -218637757;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EverythingGranted)) {
            return false;
        }
        EverythingGranted everythingGranted = (EverythingGranted) other;
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
