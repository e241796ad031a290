package app.core;

import com.dorrarex.remote.security_service.IRemoteSecuritySubscriber;

/** The companion app's subscriber (what binding to its service gives) while RemoteSecurityClient is connected to it. */
public final class RemoteSecurityBinder {
    public final IRemoteSecuritySubscriber subscriber;

    public RemoteSecurityBinder(IRemoteSecuritySubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
