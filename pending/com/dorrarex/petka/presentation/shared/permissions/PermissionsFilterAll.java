/*
 * Stateless, serializable permissions filter shared through INSTANCE. Its permission check is
 * delegated entirely to ConfigFlag.isAllowed, with itself passed as the filter argument.
 */
package com.dorrarex.petka.presentation.shared.permissions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ConfigFlag;
import app.core.PermissionsProvider;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class PermissionsFilterAll implements PermissionsProvider {
    public static final PermissionsFilterAll INSTANCE = new PermissionsFilterAll();
    /**
     * Lazily built serializer. Under PUBLICATION mode, concurrent first calls may race, but all of
     * them end up with the same stored value.
     */
    public static final Lazy serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PermissionsFilter$All$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy$delegate.getValue();
    }

    @Override
    public final boolean isAllowed(PermissionsType permission) {
        return ConfigFlag.isAllowed(this, permission);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PermissionsFilterAll)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash that stays consistent with equals, which accepts any PermissionsFilterAll.
        return -926233059;
    }

    @Override
    public final String toString() {
        return "All";
    }
}
