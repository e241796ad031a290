/*
 * Defines a stateless singleton value whose instances all compare equal, with a fixed hash and
 * name. Its serializer is handed out from one shared instance that is built lazily.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting_done;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.ValueSerializer;

@Serializable
public final class FromFrw {

    public static final FromFrw INSTANCE = new FromFrw();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is kept and returned from then on.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TagConnectingDoneNavigationSource$FromFrw$1.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FromFrw;
    }

    @Override
    public final int hashCode() {
        return -825630460;
    }

    public final ValueSerializer serializer() {
        return (ValueSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "FromFrw";
    }
}
