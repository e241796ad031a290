/*
 * Defines DefaultRegionMode, a serializable RegionMode with no fields, shared as INSTANCE, with a
 * serializer made on first request.
 */
package com.dorrarex.platform.components.myk.auth.main.root.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.RegionMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class DefaultRegionMode implements RegionMode {

    public static final DefaultRegionMode INSTANCE;
    public static final Lazy serializer$delegate;

    @Override
    public final boolean equals(final Object x0) {
        if (this == x0) {
            return true;
        }
        if (!(x0 instanceof DefaultRegionMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1683014973;
    }

    public final KSerializer serializer() {
        return (KSerializer) DefaultRegionMode.serializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Default";
    }

    static {
        DefaultRegionMode regionModeArgs$Default = new DefaultRegionMode();
        INSTANCE = regionModeArgs$Default;
        // The serializer is created lazily. In PUBLICATION mode, concurrent first readers may each
        // run the factory, but only one result is kept.
        serializer$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                RegionModeArgs$Default$1.INSTANCE);
    }
}
