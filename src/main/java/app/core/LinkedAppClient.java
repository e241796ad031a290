package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorrarex.remote.security_service.IncompatibleVersionException;
import com.dorrarex.remote.security_service.RemoteService;

/**
 * A handler of a companion app's service: it is given the binder once the client is connected and
 * sends command bundles through it.
 */
public class LinkedAppClient extends ServiceHandler {
    public volatile RemoteSecurityBinder binder;

    public LinkedAppClient(RemoteService remoteService, int priority, RemoteSecurityClient client) {
        super(remoteService, priority, client);
    }

    /** Runs on the client's executor once connected. */
    public void onReady(RemoteSecurityBinder binder) {
        this.binder = binder;
    }

    /** Fails when the installed companion app is older than [version]. */
    public void checkVersion(int version) {
        if (client.packageVersion < version) {
            throw new IncompatibleVersionException("The companion app's version " + client.packageVersion + " is older than " + version);
        }
    }

    /** Sends [command] under [action]; fails (IllegalStateException) before the binder is given. */
    public void sendCommand(Bundle command, String action) {
        RemoteSecurityBinder current = binder;
        if (current == null) {
            throw new IllegalStateException("IllegalStateException: the companion app's service is not bound yet");
        }
        try {
            current.service.sendRequest(command, action);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
