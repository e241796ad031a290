/*
 * Maps each ServiceSource ordinal to a 1-based case number: FIREBASE becomes 1, HUAWEI becomes 2,
 * and every other constant stays 0.
 */
package com.dorrarex.petka.domain.notification_center;

import com.dorrarex.data.cloud_messaging.ServiceSource;

public abstract class ServiceSourceMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ServiceSource.values().length];
        try {
            mapping[ServiceSource.FIREBASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceSource.HUAWEI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
