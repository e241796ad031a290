/*
 * A PopupForwarder whose three hooks branch on kind: 0 drives an OverflowButton through its
 * presenter, and any other kind drives an AppCompatSpinner. popup supplies the popup to forward
 * to, and startForwarding and stopForwarding run the kind-specific start and stop steps. The first
 * view is the one cast by kind and the second goes to the superclass. extra is read only for
 * spinner kinds.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SwitchableAction extends PopupForwarder {
    public final int kind;
    public final View view;
    public final Object extra;

    public SwitchableAction(View view, View view2, Object obj, int kind) {
        super(view2);
        this.kind = kind;
        this.view = view;
        this.extra = obj;
    }

    @Override
    public final ShowablePopup popup() {
        switch (this.kind) {
            case 0:
                PopupHolder holder = ((OverflowButton) this.view).presenter.s;
                // With no holder in presenter.s there is nothing to forward to, so null is
                // returned.
                if (holder == null) {
                    return null;
                }
                return holder.popup();
            default:
                return (SpinnerDropdownPopup) this.extra;
        }
    }

    @Override
    public final boolean startForwarding() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                ((OverflowButton) view).presenter.l();
                return true;
            default:
                AppCompatSpinner spinner = (AppCompatSpinner) view;
                if (!spinner.getInternalPopup().b()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.f.n(textDirection, textAlignment);
                }
                return true;
        }
    }

    @Override
    public final boolean stopForwarding() {
        switch (this.kind) {
            case 0:
                androidx.appcompat.widget.b presenter = ((OverflowButton) this.view).presenter;
                // While presenter.u is set, forwarding is not stopped and false is returned.
                if (presenter.u != null) {
                    return false;
                }
                presenter.h();
                return true;
            default:
                super.stopForwarding();
                return true;
        }
    }
}
