/*
 * Supplies the no-connection dialog configuration as a stateless serializable singleton: its
 * instances are all equal, hash to one constant and print as "NoConnectionDialog".
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.DialogConfig;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class NoConnectionDialogConfig implements DialogConfig {
    public static final NoConnectionDialogConfig INSTANCE = new NoConnectionDialogConfig();
    /**
     * The serializer is created lazily on the first serializer() call. Under PUBLICATION mode, a
     * race may run the initializer twice, but only one result is kept.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykLicensesComponent$DialogConfig$NoConnectionDialog$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        // Any object of this exact final type counts as equal, whatever instance it is.
        return this == other || (other instanceof NoConnectionDialogConfig);
    }

    @Override
    public final int hashCode() {
        return 471500260;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "NoConnectionDialog";
    }
}
