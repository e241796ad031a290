/*
 * Stateless serializable marker with a shared INSTANCE. Equality holds for any two objects of this
 * class, and hashCode is a fixed constant, so the objects work interchangeably as keys. The
 * serializer is created lazily on first request and then reused.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class SystemBluetoothServiceDialogParams implements Lifecycle2 {
    public static final SystemBluetoothServiceDialogParams INSTANCE = new SystemBluetoothServiceDialogParams();

    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SystemBluetoothServiceDialogComponentScreenParams$1.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type is the only test; there are no fields to compare, so any instance equals any other.
        if (!(other instanceof SystemBluetoothServiceDialogParams)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 253521309;
    }

    public String toString() {
        return "SystemBluetoothServiceDialogComponentScreenParams";
    }

    public final KSerializer serializer() {
        return (KSerializer) serializer.getValue();
    }
}
