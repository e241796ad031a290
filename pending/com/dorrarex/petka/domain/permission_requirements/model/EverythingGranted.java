/*
 * Represents a permission outcome that carries no data, reached through the INSTANCE singleton.
 * Equality, hash and text are constant, so any instance can stand in for any other, and the
 * serializer is created on first request.
 */
package com.dorrarex.petka.domain.permission_requirements.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.PermissionRequirementsResult;
import kotlinx.serialization.Serializable;
import app.core.Serializer;

@Serializable
public final class EverythingGranted implements PermissionRequirementsResult {
    public static final EverythingGranted INSTANCE = new EverythingGranted();
    /**
     * With PUBLICATION, racing first calls may each run the initializer, but all callers then get
     * the one stored result.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FeatureRequirementsState$EverythingGranted$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any EverythingGranted is equal to this one, even a separate instance, because the class
        // holds no fields.
        if (!(other instanceof EverythingGranted)) {
            return false;
        }
        EverythingGranted everythingGranted = (EverythingGranted) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 687015695;
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "EverythingGranted";
    }
}
