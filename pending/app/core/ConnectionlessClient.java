/*
 * Issues API calls without an explicit connection: connect and disconnect always throw, and
 * sendRequest wraps a call in a dispatch object and hands it to the owning manager's handler.
 */
package app.core;

import android.os.Handler;

public final class ConnectionlessClient extends ApiClient {
    private final ApiHandle client;

    public ConnectionlessClient(ApiHandle client) {
        this.client = client;
    }

    @Override // app.core.ApiClient
    public final void connect() {
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    @Override // app.core.ApiClient
    public final void disconnect() {
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    /**
     * Returns the same request at once, already marked pending. The cast requires a
     * TrackedApiCall, and the manager's current sequence value is captured when the request is
     * queued.
     */
    public final ApiCall sendRequest(ApiCall request) {
        ApiHandle client = this.client;
        client.getClass();
        request.markPending();
        ApiManager manager = client.manager;
        manager.getClass();
        CallDispatch dispatch = new CallDispatch((TrackedApiCall) request);
        QueuedRequest queued = new QueuedRequest(dispatch, manager.sequence.get(), client);
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(4, queued));
        return request;
    }
}
