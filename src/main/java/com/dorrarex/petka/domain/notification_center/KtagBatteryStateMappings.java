/*
 * Maps each KtagBatteryState ordinal to a 1-based case number: LOW becomes 1, NORMAL becomes 2,
 * and any other constant stays 0.
 */
package com.dorrarex.petka.domain.notification_center;

import com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryState;

public abstract class KtagBatteryStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KtagBatteryState.values().length];
        try {
            mapping[KtagBatteryState.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KtagBatteryState.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
