/*
 * Adapts success and failure callbacks for a Firebase RemoteConfigManager: a failure hands the
 * exception to the static a, and a success casts the result to Boolean and hands it to b.
 */
package app.core;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements SuccessCallback, FailureCallback {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public final void onFailure(Exception it) {
        RemoteConfigManager.a(this.manager, it);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result that is not a Boolean throws ClassCastException here.
        RemoteConfigManager.b(this.manager, (Boolean) obj);
    }
}
