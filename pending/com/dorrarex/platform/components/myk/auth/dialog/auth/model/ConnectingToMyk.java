package com.dorrarex.platform.components.myk.auth.dialog.auth.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.MykAuthDialogType;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

/**
 * A stateless dialog type. INSTANCE is the value to pass around.
 */
@Serializable
public final class ConnectingToMyk implements MykAuthDialogType {
    public static final ConnectingToMyk INSTANCE = new ConnectingToMyk();
    /**
     * With PUBLICATION, racing threads may each run the initializer, but all see one stored
     * serializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MykAuthDialogType$ConnectingToMyk$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectingToMyk)) {
            return false;
        }
        ConnectingToMyk that = (ConnectingToMyk) other;
        // Every ConnectingToMyk equals every other, since there is no state.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so equal instances always hash alike.
        return 809742370;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ConnectingToMyk";
    }
}
