/*
 * Stateless sign-up configuration with a shared INSTANCE, accepted wherever a CaptchaRequest is
 * expected. serializer() builds its serializer once, on first use.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.CaptchaRequest;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SignUpConfig implements CaptchaRequest {
    public static final SignUpConfig INSTANCE = new SignUpConfig();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any instance counts as equal, not just INSTANCE, because the default constructor is
        // public. The constant hashCode keeps that consistent.
        return o instanceof SignUpConfig;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        return -420826581;
    }

    @Override
    public final String toString() {
        return "SignUp";
    }

    static {
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykSignUpComponent$Config$SignUp$1.INSTANCE);
    }
}
