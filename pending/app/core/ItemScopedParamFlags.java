/*
 * Builds measurement feature flags once, when the class loads, from a factory tied to the
 * measurement content URI. Two boolean flags are kept in static fields, and a long flag is also
 * created.
 */
package app.core;

import android.net.Uri;

public final class ItemScopedParamFlags implements ItemScopedParamFlagSource {
    public static final FlagValue clientEnabled;
    public static final FlagValue serviceEnabled;

    static {
        Uri uri = MeasurementFlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        // The final argument is the default: the client flag is on and the service flag is off.
        clientEnabled = factory.createBoolean("measurement.item_scoped_custom_parameters.client", true);
        serviceEnabled = factory.createBoolean("measurement.item_scoped_custom_parameters.service", false);
        factory.createLong(0L, "measurement.id.item_scoped_custom_parameters.service");
    }
}
