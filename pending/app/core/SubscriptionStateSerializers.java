package app.core;

import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateDto;

public final class SubscriptionStateSerializers {

    /**
     * Returns the serializer cached on SubscriptionStateDto, so repeated calls share one instance.
     */
    public final ValueSerializer serializer() {
        return (ValueSerializer) SubscriptionStateDto.$cachedSerializer$delegate.getValue();
    }
}
