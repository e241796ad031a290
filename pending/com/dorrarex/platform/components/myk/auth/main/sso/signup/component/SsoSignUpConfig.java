/*
 * Stateless SSO sign-up configuration usable as SsoSignUpParams, with a shared INSTANCE and the
 * text form "SsoSignUp".
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.SsoSignUpParams;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SsoSignUpConfig implements SsoSignUpParams {
    public static final SsoSignUpConfig INSTANCE = new SsoSignUpConfig();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing by type alone makes any separately constructed instance equal to INSTANCE, and
        // the constant hashCode agrees with that.
        return o instanceof SsoSignUpConfig;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        return -1073136542;
    }

    @Override
    public final String toString() {
        return "SsoSignUp";
    }

    static {
        // PUBLICATION mode may run the factory on more than one racing thread, yet every caller
        // receives the first stored result.
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykSsoSignUpComponent$Config$SsoSignUp$1.INSTANCE);
    }
}
