package app.core;

/** What a companion app's callback binder (ServiceCallback) answers for: the handler of one remote service. */
public final class CallbackHost {
    public final ServiceHandler client;

    public CallbackHost(ServiceHandler client) {
        this.client = client;
    }
}
