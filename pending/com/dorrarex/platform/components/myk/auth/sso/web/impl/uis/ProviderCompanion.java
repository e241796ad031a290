package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis;

import kotlinx.serialization.KSerializer;

public final class ProviderCompanion {
    public final KSerializer serializer() {
        // The cast assumes the delegate on Provider yields a KSerializer; anything else throws
        // ClassCastException here.
        return (KSerializer) Provider.$cachedSerializer$delegate.getValue();
    }
}
