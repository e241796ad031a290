package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis;

import app.core.ValueSerializer;

public final class ProviderStatusCompanion {
    public final ValueSerializer serializer() {
        // The cast assumes the delegate on ProviderStatus yields a ValueSerializer; anything else
        // throws ClassCastException here.
        return (ValueSerializer) ProviderStatus.$cachedSerializer$delegate.getValue();
    }
}
