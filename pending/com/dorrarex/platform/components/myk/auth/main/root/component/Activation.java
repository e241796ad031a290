/*
 * Defines Activation, a serializable AutoLoginAction with no fields, shared as INSTANCE together
 * with a lazily created serializer.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.AutoLoginAction;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Activation implements AutoLoginAction {

    public static final Activation INSTANCE;
    public static final Lazy serializer$delegate;

    @Override
    public final boolean equals(final Object x0) {
        if (this == x0) {
            return true;
        }
        if (!(x0 instanceof Activation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -139363671;
    }

    /**
     * Returns the serializer held by the delegate, which the factory set in the static block
     * creates on the first call.
     */
    public final KSerializer serializer() {
        return (KSerializer) Activation.serializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Activation";
    }

    static {
        Activation mykRootComponent$Config$Activation = new Activation();
        INSTANCE = mykRootComponent$Config$Activation;
        // In PUBLICATION mode, concurrent first calls may each run the factory, but all callers
        // get the first value stored.
        serializer$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                DefaultMykRootComponent$Config$Activation$1.INSTANCE);
    }
}
