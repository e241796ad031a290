/*
 * Serializable marker value implementing ScreenParams2, with one shared INSTANCE and no fields.
 * Any two objects of the class are equal and share a constant hash. toString returns a fixed
 * label, and serializer() returns a lazily created KSerializer.
 */
package com.dorrarex.petka.presentation.main_screen.host;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.ScreenParams2;
import kotlinx.serialization.Serializable;

@Serializable
public final class MainHostComponentScreenParams implements ScreenParams2 {
    public static final MainHostComponentScreenParams INSTANCE = new MainHostComponentScreenParams();

    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MainHostComponentScreenParams$1.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainHostComponentScreenParams)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1173261061;
    }

    public String toString() {
        return "MainHostComponentScreenParams";
    }

    /**
     * Casts the stored value; the first call triggers creation, and later calls return the same
     * object.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializer.getValue();
    }
}
