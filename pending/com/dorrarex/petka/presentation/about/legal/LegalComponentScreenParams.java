/*
 * Supplies screen parameters with no data through the INSTANCE singleton and a lazily created
 * serializer. It has no equals or hashCode override, so comparison is by identity: two separately
 * constructed instances are not equal.
 */
package com.dorrarex.petka.presentation.about.legal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ScreenParams;
import kotlinx.serialization.Serializable;
import app.core.Serializer;

@Serializable
public final class LegalComponentScreenParams implements ScreenParams {
    public static final LegalComponentScreenParams INSTANCE = new LegalComponentScreenParams();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LegalComponentScreenParams$1.INSTANCE);

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }
}
