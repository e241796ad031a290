/*
 * Serializable singleton with no fields that marks one navigation source. Equality is by type and
 * the hash is constant, so deserialized instances equal INSTANCE.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class FromFrwNavigationSource {
    public static final FromFrwNavigationSource INSTANCE = new FromFrwNavigationSource();
    /**
     * The serializer initializer is TagConnectingNavigationSource$FromFrw$1.INSTANCE, not a class
     * named after this one, and it runs on the first serializer() call.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TagConnectingNavigationSource$FromFrw$1.INSTANCE);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FromFrwNavigationSource) && true;
    }

    public final int hashCode() {
        return -2094681301;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public final String toString() {
        return "FromFrw";
    }
}
