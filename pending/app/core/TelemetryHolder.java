/*
 * Lazily created, process-wide holder for a telemetry configuration. It also provides a default
 * configuration constant whose numbers are all zero and whose flags are all false.
 */
package app.core;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryHolder {
    public static TelemetryHolder instance;
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, 0, 0, false, false);
    /**
     * Starts as null until something assigns it.
     */
    public RootTelemetryConfiguration configuration;

    /**
     * Both the synchronized modifier and the inner block lock TelemetryHolder.class, so concurrent
     * first calls still create only one instance.
     */
    public static synchronized TelemetryHolder getInstance() {
        TelemetryHolder telemetryHolder;
        synchronized (TelemetryHolder.class) {
            if (instance == null) {
                instance = new TelemetryHolder();
            }
            telemetryHolder = instance;
        }
        return telemetryHolder;
    }
}
