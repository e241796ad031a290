package com.dorrarex.platform.components.myk.auth.main.sso.dialog.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.SerializableMarker;
import app.core.SsoDialogType;
import app.core.sb4;

/**
 * Singleton dialog type with no state. equals accepts any SsoDialogGeneralError, and the fixed
 * hashCode keeps that consistent in sets and maps.
 */
@SerializableMarker
public final class SsoDialogGeneralError implements SsoDialogType {
    public static final SsoDialogGeneralError INSTANCE = new SsoDialogGeneralError();

    public static final Lazy serializerDelegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SsoDialogGeneralError;
    }

    public final sb4 serializer() {
        // The first call triggers the lazy initializer. Later calls return the stored value cast
        // to sb4.
        return (sb4) serializerDelegate.getValue();
    }

    @Override
    public final int hashCode() {
        return -179871116;
    }

    @Override
    public final String toString() {
        return "GeneralError";
    }

    static {
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SsoDialogType$GeneralError$1.INSTANCE);
    }
}
