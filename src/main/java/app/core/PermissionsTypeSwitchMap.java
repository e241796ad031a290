/*
 * Maps each PermissionsType ordinal to a case number from 1 to 5 for switch dispatch. The mapped
 * types are Bluetooth, Location, BackgroundLocation, Notifications and Camera; ordinals without a
 * mapping stay 0.
 */
package app.core;

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType;

public abstract class PermissionsTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PermissionsType.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[PermissionsType.Bluetooth.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionsType.Location.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionsType.BackgroundLocation.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionsType.Notifications.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionsType.Camera.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
