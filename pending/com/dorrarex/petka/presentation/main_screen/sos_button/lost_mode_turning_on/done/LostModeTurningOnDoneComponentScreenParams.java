/*
 * A serializable value with no fields. Any two instances are equal, hash alike and print the same
 * name, and INSTANCE is the shared one to reuse.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class LostModeTurningOnDoneComponentScreenParams implements Lifecycle2 {

    /**
     * Created on first use. In PUBLICATION mode, racing threads may each run the factory, but all
     * of them get the first stored result.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LostModeTurningOnDoneComponentScreenParams$1.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LostModeTurningOnDoneComponentScreenParams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed because equals treats every instance as equal, which keeps hashing consistent with
        // equality.
        return 202255647;
    }

    @Override
    public final String toString() {
        return "LostModeTurningOnDoneComponentScreenParams";
    }

    public static final LostModeTurningOnDoneComponentScreenParams INSTANCE = new LostModeTurningOnDoneComponentScreenParams();
}
