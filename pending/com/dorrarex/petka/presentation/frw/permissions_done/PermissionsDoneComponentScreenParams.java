/*
 * A field-less serializable parameter object implementing Lifecycle2. INSTANCE is the shared copy,
 * the serializer is made lazily on the first serializer() call, and equals, hashCode and toString
 * treat every instance as the same value.
 */
package com.dorrarex.petka.presentation.frw.permissions_done;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class PermissionsDoneComponentScreenParams implements Lifecycle2 {

    public static final PermissionsDoneComponentScreenParams INSTANCE = new PermissionsDoneComponentScreenParams();

    /**
     * PUBLICATION mode allows the initializer to run more than once under contention, though all
     * callers receive the first result stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PermissionsDoneComponentScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and unrelated types return false here; any two instances pass.
        if (!(other instanceof PermissionsDoneComponentScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance shares this hash, consistent with equals.
        return 674095382;
    }

    @Override
    public final String toString() {
        return "PermissionsDoneComponentScreenParams";
    }

}
