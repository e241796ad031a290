package app.core;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services of at least a version are on the device (0 when they are).
 */
public final class GoogleServicesAvailability extends GoogleServicesAvailabilityBase {
    public static final GoogleServicesAvailability INSTANCE = new GoogleServicesAvailability();

    public int checkAvailability(int minVersion, Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
