/*
 * A callback contract that receives the Play services ConnectionResult when a connection fails.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
