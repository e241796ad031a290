/*
 * Stateless "VpnConfirmExit" kind of SsoDialogType with a shared INSTANCE, whose serializer is
 * built once, on first request.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.SsoDialogType;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SsoDialogVpnConfirmExit implements SsoDialogType {
    public static final SsoDialogVpnConfirmExit INSTANCE = new SsoDialogVpnConfirmExit();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return o instanceof SsoDialogVpnConfirmExit;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        // Every instance gets this same hash, which matches equals treating all instances as one.
        return 563486174;
    }

    @Override
    public final String toString() {
        return "VpnConfirmExit";
    }

    static {
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SsoDialogType$VpnConfirmExit$1.INSTANCE);
    }
}
