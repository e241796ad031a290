/*
 * Stateless general-error kind of SsoDialogType with a shared INSTANCE. Equality is by type alone,
 * hashCode is a fixed constant to match, and the text form is "GeneralError".
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.SsoDialogType;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SsoDialogGeneralError implements SsoDialogType {
    /**
     * This field initialiser runs before the static block, so serializerDelegate is still null
     * while the constructor runs.
     */
    public static final SsoDialogGeneralError INSTANCE = new SsoDialogGeneralError();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SsoDialogGeneralError;
    }

    public final KSerializer serializer() {
        // The first call triggers the lazy initializer. Later calls return the stored value cast
        // to KSerializer.
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        return -179871116;
    }

    @Override
    public final String toString() {
        return "GeneralError";
    }

    static {
        // Assigned once when the class loads, so it is set before any outside call to serializer()
        // can reach it.
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SsoDialogType$GeneralError$1.INSTANCE);
    }
}
