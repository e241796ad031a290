/*
 * Supplies the MykLicenses child configuration as a stateless serializable singleton whose
 * instances are all equal, hash to one constant and print as "MykLicenses".
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ChildConfig2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class MykLicensesConfig implements ChildConfig2 {
    public static final MykLicensesConfig INSTANCE = new MykLicensesConfig();
    /**
     * The initializer runs only when serializer() is first called. The result is cached, so later
     * calls return the same serializer object.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykLicensesComponent$Config$MykLicenses$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the runtime type, so any instance equals INSTANCE, and the
        // fixed hashCode below stays consistent with that.
        return this == other || (other instanceof MykLicensesConfig);
    }

    @Override
    public final int hashCode() {
        return 532388332;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "MykLicenses";
    }
}
