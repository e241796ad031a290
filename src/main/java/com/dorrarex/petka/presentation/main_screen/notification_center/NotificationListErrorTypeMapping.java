/*
 * Maps each NotificationListErrorType ordinal to a small case number for switch use: NoInternet to
 * 1 and SomethingWentWrong to 2. Any other ordinal keeps the default 0.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center;

public abstract class NotificationListErrorTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NotificationListErrorType.values().length];
        // Each lookup is guarded, so a constant missing from the enum at run time leaves its slot
        // 0 instead of failing class load.
        try {
            mapping[NotificationListErrorType.NoInternet.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NotificationListErrorType.SomethingWentWrong.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
