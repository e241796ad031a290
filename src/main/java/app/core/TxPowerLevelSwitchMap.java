/*
 * Maps BLE advertiser transmit power levels to case numbers by ordinal: ultra low gives 1, low 2,
 * medium 3 and high 4.
 */
package app.core;

import no.nordicsemi.android.kotlin.ble.core.advertiser.BleTxPowerLevel;

public abstract class TxPowerLevelSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BleTxPowerLevel.values().length];
        // A constant absent at runtime throws NoSuchFieldError, which is caught, so only that slot
        // stays 0 and class loading continues.
        try {
            mapping[BleTxPowerLevel.TX_POWER_ULTRA_LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BleTxPowerLevel.TX_POWER_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BleTxPowerLevel.TX_POWER_MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BleTxPowerLevel.TX_POWER_HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
