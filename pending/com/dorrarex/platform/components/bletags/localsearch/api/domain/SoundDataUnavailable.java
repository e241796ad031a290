/*
 * Represents sound data that cannot be played: a singleton SoundData whose canPlay is always false
 * and whose ready form comes from CompositingUtil. Instances compare equal by type and serialize
 * through a lazily created shared serializer.
 */
package com.dorrarex.platform.components.bletags.localsearch.api.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.CompositingUtil;
import kotlinx.serialization.Serializable;
import app.core.SoundData;
import app.core.ValueSerializer;

@Serializable
public final class SoundDataUnavailable implements SoundData {

    public static final SoundDataUnavailable INSTANCE = new SoundDataUnavailable();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KtagSoundData$Unavailable$1.INSTANCE);

    @Override
    public final SoundData getReady() {
        // Passes this value to CompositingUtil.toReady and returns its result. The object has no
        // fields, so nothing else feeds the result.
        return CompositingUtil.toReady(this);
    }

    @Override
    public final boolean getCanPlay() {
        // Fixed at false, so callers that check this flag will never play from this state.
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SoundDataUnavailable;
    }

    @Override
    public final int hashCode() {
        return 1572110146;
    }

    public final ValueSerializer serializer() {
        return (ValueSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Unavailable";
    }
}
