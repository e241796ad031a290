/*
 * Supplies the delete-account dialog configuration as a stateless serializable singleton. Its
 * instances are all equal, hash to one constant and print as "DeleteAccount".
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.DialogConfig2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class DeleteAccountConfig implements DialogConfig2 {
    public static final DeleteAccountConfig INSTANCE = new DeleteAccountConfig();
    /**
     * The serializer comes from the supplied initializer on the first serializer() call and is
     * reused after that.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykCardComponent$DialogConfig$DeleteAccount$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        // Type-only equality pairs with the constant hashCode, so hash-based lookups treat all
        // instances as one key.
        return this == other || (other instanceof DeleteAccountConfig);
    }

    @Override
    public final int hashCode() {
        return 95652680;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "DeleteAccount";
    }
}
