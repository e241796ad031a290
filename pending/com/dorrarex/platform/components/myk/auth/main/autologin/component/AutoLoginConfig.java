/*
 * Field-free auto-login configuration that implements AgreementAction; equality, hashing and text
 * are constants, and the serializer is built lazily.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.AgreementAction;
import kotlinx.serialization.KSerializer;

@Serializable
public final class AutoLoginConfig implements AgreementAction {
    public static final AutoLoginConfig INSTANCE = new AutoLoginConfig();
    /**
     * Under PUBLICATION, concurrent first calls may each run the initializer, but every caller
     * gets the first stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultAutoLoginComponent$Config$AutoLogin$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoLoginConfig)) {
            return false;
        }
        AutoLoginConfig that = (AutoLoginConfig) other;
        // With no fields to compare, any two AutoLoginConfig instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return 1718734418;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "AutoLogin";
    }
}
