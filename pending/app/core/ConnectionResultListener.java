/*
 * Handles connection failures for a GmsClient. When the result's V0() check holds, it requests the
 * remote service with no first argument and the client's scopes.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultListener implements ConnectionFailureListener {
    public final GmsClient client;

    public ConnectionResultListener(GmsClient client) {
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        boolean success = connectionResult.V0();
        GmsClient client = this.client;
        if (success) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        // Otherwise the result goes to the client's own failure listener, and is dropped if none
        // is set.
        IOnConnectionFailedListener failureListener = client.connectionFailedListener;
        if (failureListener != null) {
            failureListener.onConnectionFailed(connectionResult);
        }
    }
}
