/*
 * Lookup from PermissionsType ordinals to switch labels in which only the single listed constant
 * maps to 1 and every other ordinal stays 0. A constant missing at runtime is skipped through the
 * NoSuchFieldError catch.
 */
package app.core;

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType;

public abstract class PermissionsTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PermissionsType.values().length];
        try {
            mapping[PermissionsType.BackgroundWorkHuawei.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
