/*
 * Creates the click-identifier control flag once at class load from a FlagFactory bound to the
 * flag content URI, with default false, and exposes it statically.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags2 implements ClickIdentifierFlagSource {
    public static final MeasurementFlag clickIdentifierControlFlag;

    static {
        Uri uri = FlagUris.contentUri();
        clickIdentifierControlFlag = (new FlagFactory(uri, false, true)).createFlag("measurement.client.click_identifier_control.dev", false);
    }

}
