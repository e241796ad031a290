/*
 * Defines one boolean measurement flag, built through a FlagBuilder bound to the default flag
 * content URI, defaulting to true.
 */
package app.core;

import android.net.Uri;

public final class AdIdConsentFlags implements AdIdConsentFlagSource {
    public static final MeasurementFlag adIdConsentFix;

    static {
        Uri uri = FlagContentUris.defaultUri();
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        adIdConsentFix = builder.booleanFlag("measurement.client.ad_id_consent_fix", true);
    }
}
