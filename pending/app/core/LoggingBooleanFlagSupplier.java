/*
 * Shared INSTANCE whose get() reads MeasurementFlags.ALL, calls zza(), then returns
 * LoggingBooleanFlagHolder.FLAG's current value cast to Boolean.
 */
package app.core;

import java.util.List;

public final class LoggingBooleanFlagSupplier implements BooleanSupplier {
    public static final LoggingBooleanFlagSupplier INSTANCE = new LoggingBooleanFlagSupplier();

    @Override
    public final Object get() {
        List flags = MeasurementFlags.ALL;
        com.google.android.gms.internal.measurement.l1.b.a.zza();
        return (Boolean) LoggingBooleanFlagHolder.FLAG.get();
    }
}
