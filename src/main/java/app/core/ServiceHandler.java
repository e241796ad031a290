package app.core;

import com.dorrarex.remote.security_service.RemoteService;

/**
 * One remote service of the companion app as RemoteSecurityClient caches it; a reused handler gets
 * the highest priority again.
 */
public class ServiceHandler {
    public final RemoteService remoteService;
    public int priority;
    public final RemoteSecurityClient client;

    public ServiceHandler(RemoteService remoteService, int priority, RemoteSecurityClient client) {
        this.remoteService = remoteService;
        this.priority = priority;
        this.client = client;
    }
}
