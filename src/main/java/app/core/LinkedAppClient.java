package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorrarex.remote.security_service.IRemoteSecurityService;
import com.dorrarex.remote.security_service.IncompatibleVersionException;
import com.dorrarex.remote.security_service.RemoteService;
import com.dorrarex.remote.security_service.ServiceCallback;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A handler of a companion app's service: once the client is connected it subscribes to the app
 * (its callback binder given) and sends requests and command bundles through the service it gets;
 * the answers come back on the callback under the request's id.
 */
public class LinkedAppClient extends ServiceHandler implements LinkedAppService {
    /** The key of a request's id in the request bundle. */
    public static final String EXTRA_REQUEST_ID = "com.dorrarex.remote.extra.REQUEST_ID";

    public volatile RemoteSecurityBinder binder;
    public volatile IRemoteSecurityService service;
    public final Map<String, PendingResult> pendingResults = new ConcurrentHashMap<>();

    public LinkedAppClient(RemoteService remoteService, int priority, RemoteSecurityClient client) {
        super(remoteService, priority, client);
    }

    /** Runs on the client's executor once connected: subscribes with this handler's callback. */
    public void onReady(RemoteSecurityBinder binder) {
        this.binder = binder;
        try {
            service = binder.subscriber.connect(client.appContext.getPackageName(), remoteService.getProtocolVersion(),
                    new ServiceCallback(new CallbackHost(this)));
        } catch (RemoteException e) {
            RemoteLog.log();
        }
        synchronized (this) { notifyAll(); }
    }

    /** Fails when the installed companion app is older than [version]. */
    public void checkVersion(int version) {
        if (client.packageVersion < version) {
            throw new IncompatibleVersionException("The companion app's version " + client.packageVersion + " is older than " + version);
        }
    }

    @Override
    public void checkApiVersion(int version) {
        checkVersion(version);
    }

    /** Sends [command] under [action]; fails (IllegalStateException) before the service is given. */
    public void sendCommand(Bundle command, String action) {
        IRemoteSecurityService current = service;
        if (current == null) {
            throw new IllegalStateException("IllegalStateException: the companion app's service is not bound yet");
        }
        try {
            current.sendRequest(command, action);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks the companion app for [action]'s data and waits (up to 30 s) for its answer on the callback. */
    @Override
    public <T> T requestData(String action, Class<T> type) {
        try {
            synchronized (this) {
                long until = System.currentTimeMillis() + 10_000;
                while (service == null && System.currentTimeMillis() < until) wait(500);
            }
            String id = UUID.randomUUID().toString();
            PendingResult pending = new PendingResult(type);
            pendingResults.put(id, pending);
            Bundle request = new Bundle();
            request.putString(EXTRA_REQUEST_ID, id);
            sendCommand(request, action);
            synchronized (pending) {
                long until = System.currentTimeMillis() + 30_000;
                while (!pending.done && System.currentTimeMillis() < until) pending.wait(500);
            }
            pendingResults.remove(id);
            if (pending.status == -2) throw new IllegalStateException(pending.error);
            return type.cast(pending.result);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The companion app's own requests to this app (LinkedAppService2 answers them; it waits in pending/): none answered. */
    public Bundle handleRequest(Bundle request, String requestId) {
        return null;
    }

    /** An answer that no request waits for any more. */
    public void onAsyncResult(String requestId, int status, Bundle result) {
        RemoteLog.log();
    }
}
