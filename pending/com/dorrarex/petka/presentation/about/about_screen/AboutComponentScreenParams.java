/*
 * Serves as screen parameters with no data. The INSTANCE singleton stands for the screen, every
 * instance equals every other, the hash and name are constants, and the serializer is resolved
 * lazily on the first serializer() call.
 */
package com.dorrarex.petka.presentation.about.about_screen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ScreenParams;
import kotlinx.serialization.Serializable;
import app.core.Serializer;

@Serializable
public final class AboutComponentScreenParams implements ScreenParams {
    public static final AboutComponentScreenParams INSTANCE = new AboutComponentScreenParams();
    /**
     * PUBLICATION mode lets concurrent first calls each build a value, but every caller receives
     * the single stored one.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AboutComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutComponentScreenParams)) {
            return false;
        }
        AboutComponentScreenParams aboutComponentScreenParams = (AboutComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return -310415024;
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "AboutComponentScreenParams";
    }
}
