package app.core;

import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError;

public final class ActivationSerializerHolder {

    public ActivationSerializerHolder() {
    }

    public final ValueSerializer serializer() {
        // The value held by allErrors is cast, so a value of any other type throws
        // ClassCastException here.
        return (ValueSerializer) ActivationError.allErrors.getValue();
    }
}
