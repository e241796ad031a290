package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis;

import kotlinx.serialization.KSerializer;

public final class ProviderStatusCompanion {
    public final KSerializer serializer() {
        // The cast assumes the delegate on ProviderStatus yields a KSerializer; anything else
        // throws ClassCastException here.
        return (KSerializer) ProviderStatus.$cachedSerializer$delegate.getValue();
    }
}
