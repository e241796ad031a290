/*
 * Supplies the activation-success dialog configuration as a stateless serializable singleton. All
 * instances are equal by type, share one fixed hash code and print as "ActivationSuccessDialog",
 * and serializer() returns a serializer built on first request.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.DialogConfig;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class ActivationSuccessDialogConfig implements DialogConfig {
    public static final ActivationSuccessDialogConfig INSTANCE = new ActivationSuccessDialogConfig();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but every caller then
     * receives the one value that was stored first.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykLicensesComponent$DialogConfig$ActivationSuccessDialog$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ActivationSuccessDialogConfig);
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, because equals treats every instance of this
        // class as equal.
        return 391647128;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ActivationSuccessDialog";
    }
}
