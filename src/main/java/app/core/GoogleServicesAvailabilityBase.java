package app.core;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The oldest Google Play services the app's push messages work with.
 */
public class GoogleServicesAvailabilityBase {
    public static final int MIN_VERSION = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
