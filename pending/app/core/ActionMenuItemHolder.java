/*
 * Forwards touch gestures from an action menu item view to a popup. getPopup finds that popup
 * through the view's callback field and its presenter's popup helper. onForwardingStarted first
 * invokes the item, then reports whether that popup is now showing.
 */
package app.core;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHolder extends TouchForwardingListener {
    public final ActionMenuItemView view;

    public ActionMenuItemHolder(ActionMenuItemView view) {
        super(view);
        this.view = view;
    }

    /**
     * Any missing link on the way returns null: no callback set, or no popup helper on the
     * presenter. The callback is assumed to be an ActionPopupCallback, and the cast fails
     * otherwise.
     */
    @Override
    public final ShowableMenu getPopup() {
        MenuPopupContent impl;
        PopupCallback data = this.view.l;
        if (data != null) {
            ActionPopupCallback item = (ActionPopupCallback) data;
            PopupHelper view = item.presenter.popupHelper;
            if (view != null) {
                impl = view.getPopup();
            } else {
                impl = null;
            }
        } else {
            impl = null;
        }
        return impl;
    }

    /**
     * Returns true only if an invoker exists, it accepts item g, and a popup is then showing;
     * every other case returns false.
     */
    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView view = this.view;
        ItemInvoker invoker = view.j;
        if (invoker != null && invoker.invokeItem(view.g)) {
            ShowableMenu impl = getPopup();
            if (impl != null && impl.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
