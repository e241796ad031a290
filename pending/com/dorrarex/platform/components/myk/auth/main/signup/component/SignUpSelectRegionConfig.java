/*
 * Stateless region-selection configuration with a shared INSTANCE, accepted wherever a
 * CaptchaRequest is expected. Its text form is "SelectRegion" and its serializer is created
 * lazily.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.CaptchaRequest;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SignUpSelectRegionConfig implements CaptchaRequest {
    public static final SignUpSelectRegionConfig INSTANCE = new SignUpSelectRegionConfig();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SignUpSelectRegionConfig;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        return -699130429;
    }

    @Override
    public final String toString() {
        return "SelectRegion";
    }

    static {
        // PUBLICATION mode lets threads racing on the first serializer() call each run the
        // factory, but only the first result is kept and returned to all of them.
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykSignUpComponent$Config$SelectRegion$1.INSTANCE);
    }
}
