/*
 * Defines Referrer, a serializable AutoLoginAction2 with no fields, shared as INSTANCE, with its
 * serializer created on first use.
 */
package com.dorrarex.platform.components.myk.auth.main.root.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.AutoLoginAction2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Referrer implements AutoLoginAction2 {

    public static final Referrer INSTANCE;
    public static final Lazy serializer$delegate;

    @Override
    public final boolean equals(final Object x0) {
        if (this == x0) {
            return true;
        }
        if (!(x0 instanceof Referrer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -215077992;
    }

    /**
     * Reads the lazy delegate and casts its value to KSerializer. The first call runs the factory
     * given in the static block.
     */
    public final KSerializer serializer() {
        return (KSerializer) Referrer.serializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Referrer";
    }

    static {
        Referrer autoLoginTypeArgs$Referrer = new Referrer();
        INSTANCE = autoLoginTypeArgs$Referrer;
        serializer$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                AutoLoginTypeArgs$Referrer$1.INSTANCE);
    }
}
