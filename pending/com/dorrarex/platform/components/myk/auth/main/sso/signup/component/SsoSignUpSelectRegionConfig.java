/*
 * Stateless region-selection configuration usable as SsoSignUpParams, with a shared INSTANCE and a
 * serializer built lazily on first request.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.SsoSignUpParams;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SsoSignUpSelectRegionConfig implements SsoSignUpParams {
    public static final SsoSignUpSelectRegionConfig INSTANCE = new SsoSignUpSelectRegionConfig();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // SignUpSelectRegionConfig also prints as "SelectRegion", so the text form cannot tell the
        // two apart. This check can, because it compares by class.
        return o instanceof SsoSignUpSelectRegionConfig;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        // Constant, so all instances share one hash, which matches the type-only equals.
        return -272842507;
    }

    @Override
    public final String toString() {
        return "SelectRegion";
    }

    static {
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykSsoSignUpComponent$Config$SelectRegion$1.INSTANCE);
    }
}
