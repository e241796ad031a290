/*
 * Shared provider whose zza returns the Boolean currently held in FlagSetDefaults.flag.
 */
package app.core;

import java.util.List;

public final class FlagSupplier implements FlagProvider {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object zza() {
        List list = FlagRegistry.flags;
        ((FlagSetDefaults) ((FlagSet) com.google.android.gms.internal.measurement.r0.b.a.zza())).getClass();
        Boolean value = (Boolean) FlagSetDefaults.flag.get();
        // getClass throws NullPointerException when the flag holds null, instead of returning it.
        value.getClass();
        return value;
    }
}
