/*
 * Stateless serializable singleton for the InvalidData dialog config of the QR-code component:
 * equality, hash code and text are fixed, and the serializer is created lazily.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ComposeMarker;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class InvalidData
    implements ComposeMarker
{

    public static final InvalidData INSTANCE = new InvalidData();

    /**
     * PUBLICATION mode may run the $1 initializer on several racing threads, but only the first
     * result is kept.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            DefaultQrCodeComponent$DialogConfig$InvalidData$1.INSTANCE);

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        // Any InvalidData instance is equal, matching the constant hash code.
        if (!(other instanceof InvalidData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return (-746703519);
    }

    public final KSerializer serializer()
    {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString()
    {
        return "InvalidData";
    }
}
