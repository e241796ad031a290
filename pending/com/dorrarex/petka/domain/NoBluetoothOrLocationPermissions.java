/*
 * Serializable singleton for the state named by the class; it has no fields, so equality depends
 * on type alone and the hash is a constant.
 */
package com.dorrarex.petka.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.PermissionState2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable 
public final class NoBluetoothOrLocationPermissions implements PermissionState2 {
    public static final NoBluetoothOrLocationPermissions INSTANCE = new NoBluetoothOrLocationPermissions();
    /**
     * Initialized with PUBLICATION safety: racing threads may build the serializer more than once,
     * yet every caller ends up with the one value that won.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AggregatedPermissionsState$NoBluetoothOrLocationPermissions$1.INSTANCE);

    @Override
    public final String toString() {
        return "NoBluetoothOrLocationPermissions";
    }

    @Override
    public final int hashCode() {
        return 1728589732;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoBluetoothOrLocationPermissions)) {
            return false;
        }
        NoBluetoothOrLocationPermissions noBluetoothOrLocationPermissions = (NoBluetoothOrLocationPermissions) other;
        // Any other instance of this class is equal, even one not obtained through INSTANCE.
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
