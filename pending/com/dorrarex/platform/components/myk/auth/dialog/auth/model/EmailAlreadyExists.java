package com.dorrarex.platform.components.myk.auth.dialog.auth.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.MykAuthErrorDialogType;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

/**
 * A stateless error dialog type. INSTANCE is the value to pass around.
 */
@Serializable
public final class EmailAlreadyExists implements MykAuthErrorDialogType {
    public static final EmailAlreadyExists INSTANCE = new EmailAlreadyExists();
    /**
     * With PUBLICATION, racing threads may each run the initializer, but all see one stored
     * serializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MykAuthErrorDialogType$EmailAlreadyExists$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAlreadyExists)) {
            return false;
        }
        EmailAlreadyExists that = (EmailAlreadyExists) other;
        // Every EmailAlreadyExists equals every other, since there is no state.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so equal instances always hash alike.
        return 656249854;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "EmailAlreadyExists";
    }
}
