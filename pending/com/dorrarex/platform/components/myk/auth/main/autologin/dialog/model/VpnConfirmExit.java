/*
 * Stateless serializable singleton for the VpnConfirmExit case of AutoLoginDialogType: equality,
 * hash code and text are fixed, and the serializer is built lazily on first request and then
 * reused.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.dialog.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.AutoLoginDialogType;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class VpnConfirmExit
    implements AutoLoginDialogType
{

    public static final VpnConfirmExit INSTANCE = new VpnConfirmExit();

    /**
     * PUBLICATION mode may let racing threads each run the $1 initializer, but only the first
     * result is stored and returned afterwards.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            AutoLoginDialogType$VpnConfirmExit$1.INSTANCE);

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        // Any VpnConfirmExit instance compares equal, which matches the constant hash code.
        if (!(other instanceof VpnConfirmExit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return (-1169299234);
    }

    public final KSerializer serializer()
    {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString()
    {
        return "VpnConfirmExit";
    }
}
