/*
 * Field-free permission state object with a shared INSTANCE; equality and hash depend only on the
 * class, and serializer() hands back a lazily made KSerializer.
 */
package com.dorrarex.petka.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.PermissionState2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable 
public final class NoLocationAccuracy implements PermissionState2 {
    public static final NoLocationAccuracy INSTANCE = new NoLocationAccuracy();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AggregatedPermissionsState$NoLocationAccuracy$1.INSTANCE);

    @Override
    public final String toString() {
        return "NoLocationAccuracy";
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps all equal instances in the same hash bucket.
        return -932665004;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoLocationAccuracy)) {
            return false;
        }
        NoLocationAccuracy noLocationAccuracy = (NoLocationAccuracy) other;
        return true;
    }

    /**
     * The first call triggers creation of the serializer; later calls return the stored one.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
