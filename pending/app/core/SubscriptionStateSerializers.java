/*
 * Returns the serializer held by SubscriptionStateDto's cached serializer delegate. It reads it
 * through getValue() on each call and casts it to KSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateDto;

public final class SubscriptionStateSerializers {

    public final KSerializer serializer() {
        return (KSerializer) SubscriptionStateDto.$cachedSerializer$delegate.getValue();
    }
}
