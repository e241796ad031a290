/*
 * Builds a lookup from ProfileDropDownMenuItem ordinals to switch labels: edit profile gets 1,
 * delete profile 2 and disconnect the tag 3, and every other ordinal stays 0.
 */
package app.core;

import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ProfileDropDownMenuItem;

public abstract class ProfileDropDownMenuItemMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal of the enum is a valid index.
        int[] mapping = new int[ProfileDropDownMenuItem.values().length];
        try {
            // Each store sits in its own try, so a constant missing at runtime throws
            // NoSuchFieldError, is skipped and leaves its slot at 0 instead of failing class
            // initialization.
            mapping[ProfileDropDownMenuItem.EDIT_PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileDropDownMenuItem.DELETE_PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileDropDownMenuItem.DISCONNECT_THE_TAG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
