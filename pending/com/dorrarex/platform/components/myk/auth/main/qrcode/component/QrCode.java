/*
 * Stateless serializable singleton for the QrCode child config: equality, hash code and text are
 * fixed, and the serializer is created on first request and then reused.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ChildConfig;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class QrCode
    implements ChildConfig
{

    public static final QrCode INSTANCE = new QrCode();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            DefaultQrCodeComponent$Config$QrCode$1.INSTANCE);

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        // Every QrCode instance compares equal, not only INSTANCE, which stays consistent with the
        // constant hash code below.
        if (!(other instanceof QrCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return 472872438;
    }

    public final KSerializer serializer()
    {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString()
    {
        return "QrCode";
    }
}
