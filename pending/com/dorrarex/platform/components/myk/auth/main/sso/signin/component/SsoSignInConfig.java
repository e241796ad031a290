/*
 * Stateless SSO sign-in configuration usable as a ParamsContract, with a shared INSTANCE. Equality
 * is by type, hashCode is a constant to match, and the text form is "SsoSignIn".
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ParamsContract;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SsoSignInConfig implements ParamsContract {
    public static final SsoSignInConfig INSTANCE = new SsoSignInConfig();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SsoSignInConfig;
    }

    public final KSerializer serializer() {
        // getValue returns Object, so this cast to KSerializer is checked at run time against
        // whatever the factory from the static block produced.
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        return 492149120;
    }

    @Override
    public final String toString() {
        return "SsoSignIn";
    }

    static {
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykSsoSignInComponent$Config$SsoSignIn$1.INSTANCE);
    }
}
