/*
 * Builds one boolean flag, once at class load, from the flag content URI, with false as its
 * default value.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagSource {
    public static final ConfigFlag disableFirebaseInstanceIdFlag;

    static {
        Uri uri = FlagUris.contentUri();
        disableFirebaseInstanceIdFlag = new FlagFactory(uri, false, true).createBoolean("measurement.integration.disable_firebase_instance_id", false);
    }
}
