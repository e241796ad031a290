/*
 * Stateless, serializable parameter object for the owner contact info creation screen, shared
 * through INSTANCE. serializer() hands out one lazily built KSerializer.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;

@Serializable
public final class OwnerContactInfoCreationComponentScreenParams implements Lifecycle2 {
    public static final OwnerContactInfoCreationComponentScreenParams INSTANCE = new OwnerContactInfoCreationComponentScreenParams();
    /**
     * In PUBLICATION mode several threads may run the initializer at once on first access, but
     * every caller gets the first stored result.
     */
    public static final Lazy serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OwnerContactInfoCreationComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy$delegate.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OwnerContactInfoCreationComponentScreenParams)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equals treats every instance of this class as equal, which keeps the
        // equals/hashCode contract.
        return 1807953828;
    }

    @Override
    public final String toString() {
        return "OwnerContactInfoCreationComponentScreenParams";
    }
}
