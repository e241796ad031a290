/*
 * Another state in the same family: a serializable, stateless singleton whose equals accepts any
 * instance of the class and whose serializer is created on demand.
 */
package com.dorrarex.petka.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.PermissionState2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable 
public final class NoOtherPermissions implements PermissionState2 {
    public static final NoOtherPermissions INSTANCE = new NoOtherPermissions();
    /**
     * Under PUBLICATION mode the initializer may run more than once under contention; only one
     * result is published to callers.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AggregatedPermissionsState$NoOtherPermissions$1.INSTANCE);

    @Override
    public final String toString() {
        return "NoOtherPermissions";
    }

    @Override
    public final int hashCode() {
        return -1316387622;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoOtherPermissions)) {
            // A null or foreign-typed argument fails this check and yields false.
            return false;
        }
        NoOtherPermissions noOtherPermissions = (NoOtherPermissions) other;
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
