/*
 * Stateless serializable singleton for the Captcha case of CaptchaComponentConfig: equality, hash
 * code and text are fixed, and the serializer is created on first request.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.CaptchaComponentConfig;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class Captcha
    implements CaptchaComponentConfig
{

    public static final Captcha INSTANCE = new Captcha();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            DefaultCaptchaComponent$Config$Captcha$1.INSTANCE);

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        // Any Captcha instance counts as equal, not only INSTANCE, which keeps equality consistent
        // with the constant hash code.
        if (!(other instanceof Captcha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return (-525422734);
    }

    /**
     * Every call after the first returns the same cached serializer.
     */
    public final KSerializer serializer()
    {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString()
    {
        return "Captcha";
    }
}
