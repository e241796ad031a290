/*
 * Maps each OwnerContactInfoAnalyticsSource ordinal to a case number: OWNER_PROFILE is 1,
 * LOST_MODE is 2, and any other constant is 0.
 */
package app.core;

import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource;

public abstract class OwnerContactInfoSourceWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OwnerContactInfoAnalyticsSource.values().length];
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0.
        try {
            mapping[OwnerContactInfoAnalyticsSource.OWNER_PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OwnerContactInfoAnalyticsSource.LOST_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
