/*
 * Maps NotificationType ordinals to switch case numbers 1 to 7, in order: user lost pet spotted,
 * lost pet spotted, tag battery low, lost pet found, user lost pet found, tag disconnected, tag
 * connected. Unlisted constants read 0.
 */
package app.core;

import com.dorrarex.petka.domain.models.NotificationType;

public abstract class NotificationTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length so every ordinal indexes in range; TAG_BATTERY_LOW's slot
        // holds 3.
        int[] mapping = new int[NotificationType.values().length];
        try {
            mapping[NotificationType.USER_LOST_PET_SPOTTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationType.LOST_PET_SPOTTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationType.TAG_BATTERY_LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationType.LOST_PET_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationType.USER_LOST_PET_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationType.TAG_DISCONNECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationType.TAG_CONNECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
