/*
 * Mirrors the start-failure error for a failed stop: a singleton SoundPlayingError whose instances
 * all compare equal, with a lazily built shared serializer.
 */
package com.dorrarex.platform.components.bletags.localsearch.api.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import app.core.SoundPlayingError;
import kotlinx.serialization.KSerializer;

@Serializable
public final class CantStopPlayingError implements SoundPlayingError {

    public static final CantStopPlayingError INSTANCE = new CantStopPlayingError();
    /**
     * With PUBLICATION mode, a race on first access may run the initializer twice, yet every
     * caller gets the same published serializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KtagSoundPlayingError$CantStopPlaying$1.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CantStopPlayingError;
    }

    @Override
    public final int hashCode() {
        return 264253258;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "CantStopPlaying";
    }
}
