/*
 * Defines a singleton sound-playing error whose instances compare equal by type, with a fixed hash
 * code and a short name. It also has a shared serializer that is built on first use.
 */
package com.dorrarex.platform.components.bletags.localsearch.api.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.SoundPlayingError;
import kotlinx.serialization.KSerializer;

@Serializable
public final class CantStartPlayingError implements SoundPlayingError {

    public static final CantStartPlayingError INSTANCE = new CantStartPlayingError();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KtagSoundPlayingError$CantStartPlaying$1.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type alone, so any instance, including one not obtained through INSTANCE,
        // matches INSTANCE, and the constant hash below stays consistent with it.
        return obj instanceof CantStartPlayingError;
    }

    @Override
    public final int hashCode() {
        return -1732211794;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        // The returned name drops the Error suffix of the class name.
        return "CantStartPlaying";
    }
}
