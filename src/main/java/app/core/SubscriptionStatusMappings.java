/*
 * Builds two lookup tables at class load that turn enum ordinals into small case numbers for
 * switching over SubscriptionStatus and LicenseSubscriptionState. Each array is sized to its
 * enum's values() length. It holds 1 to 6 for the listed statuses or 1 to 4 for the listed states,
 * and every other slot stays 0.
 */
package app.core;

import com.dorrarex.platform.components.licensing.domain.models.SubscriptionStatus;
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseSubscriptionState;

public abstract class SubscriptionStatusMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] statusMapping = new int[SubscriptionStatus.values().length];
        // Each assignment sits in its own try block, so a constant missing from the runtime enum
        // leaves its slot at 0 without stopping the rest. For example, if SubscriptionExpired has
        // ordinal 2, statusMapping[2] becomes 1.
        try {
            statusMapping[SubscriptionStatus.SubscriptionExpired.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[SubscriptionStatus.SubscriptionProtectionExpired.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[SubscriptionStatus.SubscriptionHardCanceled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[SubscriptionStatus.SubscriptionProtectionSuspended.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[SubscriptionStatus.SubscriptionInGrace.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[SubscriptionStatus.SubscriptionProtectionInGrace.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        // This is built independently of the first table, so a missing status constant does not
        // affect these state entries.
        int[] stateMapping = new int[LicenseSubscriptionState.values().length];
        try {
            stateMapping[LicenseSubscriptionState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[LicenseSubscriptionState.Paused.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[LicenseSubscriptionState.SoftCancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[LicenseSubscriptionState.HardCancelled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = stateMapping;
    }
}
