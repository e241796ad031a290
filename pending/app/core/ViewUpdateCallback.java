/*
 * Selection listener with two behaviors chosen by kind. Kind 0 works on the views of a date picker
 * owner directly, and any other kind forwards each event to the owner's list of listeners.
 */
package app.core;

import java.util.Iterator;

public final class ViewUpdateCallback extends SelectionListener {
    public final int kind;
    public final androidx.fragment.app.p owner;

    /**
     * owner must be the date picker type when kind is 0 and a ListenerHostFragment otherwise, or
     * the casts in disable and update throw.
     */
    public ViewUpdateCallback(androidx.fragment.app.p owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void disable() {
        switch (this.kind) {
            case 0:
                ((com.google.android.material.datepicker.l) this.owner).A.setEnabled(false);
                return;
            default:
                Iterator it = ((ListenerHostFragment) this.owner).listeners.iterator();
                while (it.hasNext()) {
                    ((SelectionListener) it.next()).disable();
                }
                return;
        }
    }

    @Override
    public final void update(Object data) {
        switch (this.kind) {
            case 0:
                com.google.android.material.datepicker.l picker = (com.google.android.material.datepicker.l) this.owner;
                // On each update, the text, the content description and the enabled state of A are
                // all refreshed from o().
                String text = picker.o().k(picker.getContext());
                picker.x_3.setContentDescription(picker.o().c0(picker.requireContext()));
                picker.x_3.setText(text);
                picker.A.setEnabled(picker.o().q0());
                return;
            default:
                // Passes the same data to each listener in iteration order.
                Iterator it = ((ListenerHostFragment) this.owner).listeners.iterator();
                while (it.hasNext()) {
                    ((SelectionListener) it.next()).update(data);
                }
                return;
        }
    }
}
