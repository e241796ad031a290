/*
 * Stateless serializable marker with a shared INSTANCE. Any two objects of this class are equal,
 * and their hash is one constant, consistent with that equality. serializer() hands out one lazily
 * built KSerializer, reused after the first call.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class SystemLocationServiceDialogParams implements Lifecycle2 {
    public static final SystemLocationServiceDialogParams INSTANCE = new SystemLocationServiceDialogParams();

    /**
     * Under PUBLICATION, racing first callers may each run the initializer, yet every caller then
     * sees the same published value.
     */
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SystemLocationServiceDialogComponentScreenParams$1.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemLocationServiceDialogParams)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1784689994;
    }

    public String toString() {
        return "SystemLocationServiceDialogComponentScreenParams";
    }

    public final KSerializer serializer() {
        return (KSerializer) serializer.getValue();
    }
}
