/*
 * A profile-view dropdown entry whose kind selects its menu item: 1 is disconnect the tag, 2 is
 * edit profile, and any other value is delete profile. The constructor resolves the label once
 * through StringResources with the given composer and stores it. getValue returns the selected
 * enum constant, and getTestTag returns a fixed UI test tag.
 */
package app.core;

import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ProfileDropDownMenuItem;

public final class ProfileMenuItem implements DropDownItem {
    public final int kind;
    public final ProfileDropDownMenuItem item;
    public final String label;

    public ProfileMenuItem(androidx.compose.runtime.d composer, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.item = ProfileDropDownMenuItem.DELETE_PROFILE;
                this.label = StringResources.resolve(this.item.getLabelId(), composer);
            } else {
                this.item = ProfileDropDownMenuItem.EDIT_PROFILE;
                this.label = StringResources.resolve(this.item.getLabelId(), composer);
            }
        } else {
            this.item = ProfileDropDownMenuItem.DISCONNECT_THE_TAG;
            this.label = StringResources.resolve(this.item.getLabelId(), composer);
        }
    }

    @Override
    public final String getTestTag() {
        // Test tags key on kind directly: 0 gives delete, 1 gives disconnect, and any other value
        // gives edit.
        switch (this.kind) {
            case 0:
                return "ViewProfile_deleteProfileButton";
            case 1:
                return "ViewProfile_disconnectTheTag";
            default:
                return "ViewProfile_editProfileButton";
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Object getValue() {
        return this.item;
    }
}
