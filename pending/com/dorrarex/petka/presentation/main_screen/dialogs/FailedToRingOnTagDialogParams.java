/*
 * Serializable marker value with one shared INSTANCE and no state. Every instance of the class
 * compares equal, has the same constant hash and prints the same fixed label. A copy made by
 * deserialization therefore behaves like INSTANCE.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class FailedToRingOnTagDialogParams implements Lifecycle2 {
    public static final FailedToRingOnTagDialogParams INSTANCE = new FailedToRingOnTagDialogParams();

    /**
     * Uses PUBLICATION mode: concurrent first reads may each run the initializer, but only one
     * result is kept and returned from then on.
     */
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FailedToRingOnTagDialogComponentScreenParams$1.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedToRingOnTagDialogParams)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1941856404;
    }

    public String toString() {
        return "FailedToRingOnTagDialogComponentScreenParams";
    }

    public final KSerializer serializer() {
        return (KSerializer) serializer.getValue();
    }
}
