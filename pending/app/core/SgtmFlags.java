/*
 * Declares two boolean measurement flags, both defaulting to false. Both come from one FlagFactory
 * bound to the flag content URI and are created once when the class loads.
 */
package app.core;

public final class SgtmFlags implements SgtmFeature {
    public static final MeasurementFlag clientDevFlag;
    public static final MeasurementFlag serviceFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.getContentUri(), true, true);
        clientDevFlag = factory.createBoolean("measurement.sgtm.client.dev", false);
        serviceFlag = factory.createBoolean("measurement.sgtm.service", false);
    }
}
