/*
 * A serializable ScreenState value with no fields, shared through INSTANCE. Its serializer is
 * created on first use, and every instance is equal to every other.
 */
package com.dorrarex.petka.presentation.frw.auth;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ScreenState;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class MyKStateLoading implements ScreenState {

    public static final MyKStateLoading INSTANCE = new MyKStateLoading();

    /**
     * With PUBLICATION, several threads may run the initializer at once, but only the first stored
     * value is returned to all callers.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MyKStateLoadingSerializer.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and other classes fail this check.
        if (!(other instanceof MyKStateLoading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1921473950;
    }

    @Override
    public final String toString() {
        // The text is "Loading", not the class name, so logs show this short label.
        return "Loading";
    }

}
