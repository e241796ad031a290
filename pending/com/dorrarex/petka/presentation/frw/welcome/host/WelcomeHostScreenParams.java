package com.dorrarex.petka.presentation.frw.welcome.host;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

/**
 * A stateless singleton. Equality depends only on the runtime type, so any deserialized instance
 * equals INSTANCE.
 */
@Serializable
public final class WelcomeHostScreenParams implements Lifecycle2 {

    public static final WelcomeHostScreenParams INSTANCE = new WelcomeHostScreenParams();

    /**
     * Threads may race on the initializer, and all callers then get the first published value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, WelcomeHostScreenParamsSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeHostScreenParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, since equals compares no fields.
        return 1391177638;
    }

    @Override
    public final String toString() {
        return "WelcomeHostScreenParams";
    }

}
