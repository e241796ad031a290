/*
 * Returns the KSerializer held in ActivationError.allErrors, reading it through getValue() on
 * every call and casting the result.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError;

public final class ActivationSerializerHolder {

    public ActivationSerializerHolder() {
    }

    public final KSerializer serializer() {
        return (KSerializer) ActivationError.allErrors.getValue();
    }
}
