/*
 * Holds the resource id of one boolean resource for this module. The private constructor keeps the
 * class from being instantiated.
 */
package com.dorrarex.platform.components.common.device_info.impl;

public final class R$bool {
    public static int platform__common__device_info__is_tablet = 2131034119;

    private R$bool() {
    }
}
