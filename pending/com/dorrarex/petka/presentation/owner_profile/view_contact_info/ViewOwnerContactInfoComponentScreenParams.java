/*
 * A serializable value with no fields. Any instance equals any other, so INSTANCE can be used
 * wherever one is needed.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class ViewOwnerContactInfoComponentScreenParams implements Lifecycle2 {

    /**
     * The factory runs on first use. PUBLICATION mode lets several threads run it at once, but
     * only the first result is kept and returned.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ViewOwnerContactInfoComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewOwnerContactInfoComponentScreenParams)) {
            return false;
        }
        // No fields exist, so matching type alone makes two values equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the type-only equality above.
        return -1307063018;
    }

    @Override
    public final String toString() {
        return "ViewOwnerContactInfoComponentScreenParams";
    }

    public static final ViewOwnerContactInfoComponentScreenParams INSTANCE = new ViewOwnerContactInfoComponentScreenParams();
}
