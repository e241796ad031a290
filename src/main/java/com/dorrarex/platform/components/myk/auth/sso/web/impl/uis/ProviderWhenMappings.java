/*
 * Fills a table indexed by Provider ordinal with case numbers 1 to 6, once, when the class
 * initializes.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis;

public abstract class ProviderWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots for constants not assigned below stay 0, which matches no case.
        int[] mapping = new int[Provider.values().length];
        try {
            // Each try stands alone, so a constant missing at run time leaves only its own slot at
            // 0.
            mapping[Provider.Google.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Provider.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Provider.Apple.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Provider.Yandex.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Provider.Vk.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Provider.Unspecified.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
