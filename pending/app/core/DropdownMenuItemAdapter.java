/*
 * One dropdown entry chosen by kind. Kind 1 is the edit-profile item of the owner contact screen,
 * with a fixed tag; kind 0 is the notification-center config item, with no tag. The constructor
 * resolves the label once from the item's label id through the composer, and getLabel returns that
 * stored string.
 */
package app.core;

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterDropDownMenuItem;
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoDropdownMenuItems;

public final class DropdownMenuItemAdapter implements DropDownItem {
    public final int kind;
    public final Enum item;
    public final String label;

    public DropdownMenuItemAdapter(androidx.compose.runtime.d composer, int kind) {
        this.kind = kind;
        // Any kind other than 1 takes the notification-center item.
        if (kind != 1) {
            NotificationCenterDropDownMenuItem item = NotificationCenterDropDownMenuItem.CONFIG;
            this.item = item;
            this.label = StringResources.getString(item.getLabelId(), composer);
            return;
        }
        ViewOwnerContactInfoDropdownMenuItems items = ViewOwnerContactInfoDropdownMenuItems.EDIT_PROFILE;
        this.item = items;
        this.label = StringResources.getString(items.getLabelId(), composer);
    }

    @Override
    public final String getTag() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return "ViewContactInfoProfile_editOwnerContactInfoTag";
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Object getValue() {
        int kind = this.kind;
        Enum item = this.item;
        // Casts the stored enum back to the item type that matches kind.
        switch (kind) {
            case 0:
                return (NotificationCenterDropDownMenuItem) item;
            default:
                return (ViewOwnerContactInfoDropdownMenuItems) item;
        }
    }
}
