/*
 * Builds a lookup, when the class loads, from the BLE library's GattConnectionState ordinals to
 * case numbers 1 through 4. The numbers cover disconnected, connecting, connected and
 * disconnecting in that order.
 */
package com.dorrarex.platform.components.bletags.core.connection;

import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState;

// Maps GattConnectionState ordinals to switch case indices.
public abstract class GattConnectionStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal has a slot. For example, STATE_CONNECTED's
        // slot gets 3, and any constant not listed keeps 0, which selects no case.
        int[] mapping = new int[GattConnectionState.values().length];
        // Each assignment sits in its own try, so a constant missing at runtime throws
        // NoSuchFieldError and skips only its own slot.
        try {
            mapping[GattConnectionState.STATE_DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GattConnectionState.STATE_CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GattConnectionState.STATE_CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GattConnectionState.STATE_DISCONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
