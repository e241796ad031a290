/*
 * Shared INSTANCE whose get() reads MeasurementFlags.ALL, calls zza(), then returns
 * BooleanFlagHolder.FLAG's current value cast to Boolean.
 */
package app.core;

import java.util.List;

public final class BooleanFlagSupplier implements BooleanSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List flags = MeasurementFlags.ALL;
        com.google.android.gms.internal.measurement.e1.b.a.zza();
        return (Boolean) BooleanFlagHolder.FLAG.get();
    }
}
