/*
 * Serves as screen parameters for the third-party code screen, with no data. INSTANCE is the usual
 * value, but equality holds for any instance of the class, the hash and text never vary, and the
 * serializer is built lazily on the first serializer() call.
 */
package com.dorrarex.petka.presentation.about.third_party_code;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ScreenParams;
import kotlinx.serialization.Serializable;
import app.core.Serializer;

@Serializable
public final class ThirdPartyCodeComponentScreenParams implements ScreenParams {
    public static final ThirdPartyCodeComponentScreenParams INSTANCE = new ThirdPartyCodeComponentScreenParams();
    /**
     * Under PUBLICATION, concurrent first reads may each run the initializer, yet only one
     * serializer is kept and returned.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThirdPartyCodeComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Anything of this class counts as equal because no fields exist to compare.
        if (!(other instanceof ThirdPartyCodeComponentScreenParams)) {
            return false;
        }
        ThirdPartyCodeComponentScreenParams thirdPartyCodeComponentScreenParams = (ThirdPartyCodeComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode in line with equals, since all instances compare equal.
        return 1641435253;
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ThirdPartyCodeComponentScreenParams";
    }
}
