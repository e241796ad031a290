/*
 * Adapts a menu's items to a list view. It lists either the menu's visible items (when showHidden
 * is set) or only its non-action items. The expanded item, if it is in that list, is left out:
 * updateCheckedIndex records its position, and getCount and getItem skip over it.
 * notifyDataSetChanged works out that position again before observers are told, so counts and
 * positions stay in step after the menu changes. getView reuses or inflates a row, turns on a
 * group divider where the group changes, and binds the item.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final boolean showHidden;
    /**
     * -1 means nothing is skipped; otherwise it is the index, in the underlying list, of the item
     * hidden from the adapter.
     */
    public int checkedIndex = -1;
    public final MenuBuilder menu;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayout;

    public MenuItemAdapter(final MenuBuilder menu, final LayoutInflater inflater, final boolean showHidden, final int itemLayout) {
        this.showHidden = showHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;

        // Runs after menu is assigned, because it reads the menu's expanded item.
        this.updateCheckedIndex();
    }

    /**
     * Sets checkedIndex to the expanded item's index in the list this adapter shows, or to -1 when
     * there is no expanded item or it is not among them.
     */
    public final void updateCheckedIndex() {
        final MenuItemImpl actionItem = this.menu.expandedItem;

        if (actionItem != null) {
            final ArrayList<MenuItemImpl> items;
            if (this.showHidden) {
                // visibleItems is read only after prepareItems, the same order that getItem and
                // getCount use.
                this.menu.prepareItems();
                items = this.menu.visibleItems;
            } else {
                items = this.menu.getNonActionItems();
            }
            final int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == actionItem) {
                    this.checkedIndex = i;

                    return;
                }
            }
        }

        this.checkedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(final int position) {
        final ArrayList<MenuItemImpl> items;
        if (this.showHidden) {
            this.menu.prepareItems();
            items = this.menu.visibleItems;
        } else {
            items = this.menu.getNonActionItems();
        }
        final int checked = this.checkedIndex;
        // Positions at or past the hidden item shift up by one; for example, with checkedIndex 2,
        // position 1 returns list item 1 and position 2 returns list item 3.
        if (checked >= 0 && position >= checked) {
            return items.get(position + 1);
        } else {
            return items.get(position);
        }
    }

    @Override
    public final int getCount() {
        final ArrayList<MenuItemImpl> items;
        if (this.showHidden) {
            this.menu.prepareItems();
            items = this.menu.visibleItems;
        } else {
            items = this.menu.getNonActionItems();
        }

        // One fewer than the list when an item is hidden, so the last adapter position maps to the
        // list's last index.
        if (this.checkedIndex < 0) {
            return items.size();
        } else {
            return items.size() - 1;
        }
    }

    @Override
    public final long getItemId(final int position) {
        // The id is just the position, so it changes whenever items shift.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final View retView;
        // convertView is reused when given; any inflated row must be both a ListMenuItemView and a
        // MenuItemView, or the casts below throw.
        if (convertView == null) retView = this.inflater.inflate(this.itemLayout, parent, false);
        else retView = convertView;

        // a divider is shown where the group changes from the previous item
        final int currGroupId = this.getItem(position).groupId;
        // The first row compares its group with itself, so it never gets a divider.
        final int prevGroupId = position - 1 >= 0 ? this.getItem(position - 1).groupId : currGroupId;
        final ListMenuItemView listItemView = (ListMenuItemView) retView;
        listItemView.setGroupDividerEnabled(this.menu.isGroupDividersEnabled() && currGroupId != prevGroupId);

        final MenuItemView itemView = (MenuItemView) retView;
        if (this.forceShowIcon) listItemView.setForceShowIcon(true);
        itemView.initialize(this.getItem(position));
        return retView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The skipped index must be recomputed before observers query getCount and getItem again.
        this.updateCheckedIndex();
        super.notifyDataSetChanged();
    }


}
