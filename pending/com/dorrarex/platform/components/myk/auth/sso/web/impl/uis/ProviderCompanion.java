package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis;

import app.core.ValueSerializer;

public final class ProviderCompanion {
    public final ValueSerializer serializer() {
        // The cast assumes the delegate on Provider yields a ValueSerializer; anything else throws
        // ClassCastException here.
        return (ValueSerializer) Provider.$cachedSerializer$delegate.getValue();
    }
}
