package app.core;

import com.dorrarex.remote.security_service.IRemoteSecurityService;

/** The companion app's security service while RemoteSecurityClient is connected to it. */
public final class RemoteSecurityBinder {
    public final IRemoteSecurityService service;

    public RemoteSecurityBinder(IRemoteSecurityService service) {
        this.service = service;
    }
}
