/*
 * Maps SnackbarDuration ordinals to case numbers: Indefinite 1, Long 2, Short 3. Each store
 * catches NoSuchFieldError, so a missing constant leaves its slot 0 instead of stopping class
 * initialization.
 */
package app.core;

import androidx.compose.material.SnackbarDuration;

public abstract class SnackbarDurationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SnackbarDuration.values().length];
        try {
            mapping[SnackbarDuration.Indefinite.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[SnackbarDuration.Long.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[SnackbarDuration.Short.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
