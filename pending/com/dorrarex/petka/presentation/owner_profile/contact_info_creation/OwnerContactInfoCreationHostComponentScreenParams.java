/*
 * A serializable value with no fields whose equality depends only on its type, so any two
 * instances, INSTANCE included, are interchangeable.
 */
package com.dorrarex.petka.presentation.owner_profile.contact_info_creation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class OwnerContactInfoCreationHostComponentScreenParams implements Lifecycle2 {

    /**
     * Resolved on first access. The cast in serializer() throws ClassCastException there if the
     * factory yields anything other than a KSerializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OwnerContactInfoCreationHostComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerContactInfoCreationHostComponentScreenParams)) {
            return false;
        }
        // Reached for any other instance, including ones built with the implicit public
        // constructor, since there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1682427266;
    }

    @Override
    public final String toString() {
        return "OwnerContactInfoCreationHostComponentScreenParams";
    }

    /**
     * Static fields initialize in textual order, so serializerLazy is set before this line runs,
     * and neither field reads the other.
     */
    public static final OwnerContactInfoCreationHostComponentScreenParams INSTANCE = new OwnerContactInfoCreationHostComponentScreenParams();
}
