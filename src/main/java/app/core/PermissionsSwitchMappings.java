/*
 * Builds, once at class initialization, a table from each PermissionsType ordinal to a case number
 * from 1 to 7, for use by switch statements over that enum.
 */
package app.core;

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType;

public abstract class PermissionsSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;


    static {
        // Sized from values(), so any constant not listed keeps 0, which matches no case. Each
        // assignment catches NoSuchFieldError, so a constant absent at run time leaves its slot 0
        // instead of failing class initialization.
        int[] iArr = new int[PermissionsType.values().length];
        try {
            iArr[PermissionsType.Bluetooth.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PermissionsType.Location.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[PermissionsType.BackgroundLocation.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[PermissionsType.Notifications.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[PermissionsType.BatteryOptimization.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[PermissionsType.BackgroundWorkHuawei.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[PermissionsType.Camera.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
