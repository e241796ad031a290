/*
 * Forwards Google Play services connection outcomes to the client's report callbacks. A failure
 * also stores its status code and the current wall-clock time on the shared client, and a success
 * reports ConnectionResult.e and returns true.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * The int is passed through to the base class unchanged.
 */
public final class ConnectionResultHandler extends BaseConnectionCallbacks {

    /**
     * Ссылка на экземпляр GmsServiceClient.
     */
    public final GmsServiceClient gmsClient;

    public ConnectionResultHandler(GmsServiceClient gmsClient, int i) {
        super(gmsClient, i, null);
        this.gmsClient = gmsClient;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        GmsServiceClient gmsClient = this.gmsClient;

        gmsClient.reportCallbacks.onReport(connectionResult);
        gmsClient.lastFailedStatus = connectionResult.b;
        gmsClient.lastFailedTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onConnectionSucceeded() {
        this.gmsClient.reportCallbacks.onReport(ConnectionResult.e);
        return true;
    }
}
