/*
 * Shared INSTANCE whose get() calls zza(), then returns StringFlagHolder.FLAG's value cast to
 * String.
 */
package app.core;

import java.util.List;

public final class StringFlagSupplier implements BooleanSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object get() {
        List flags = MeasurementFlags.ALL;
        com.google.android.gms.internal.measurement.o0.b.zza();
        return (String) StringFlagHolder.FLAG.get();
    }
}
