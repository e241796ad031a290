/*
 * Dispatches a view click to one of three behaviours chosen by kind, which is fixed at
 * construction, and reads target and payload with the casts that kind requires. Kind 0 runs a
 * PendingAction, kind 1 forwards a menu selection from a popup to its window callback, and any
 * other kind works on a recycler view holder and its adapter.
 */
package app.core;

import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public final Object payload;

    public ActionClickListener2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The popup form always uses kind 1 and builds its ToolbarMenuItem once here, so every click
     * reports the same item object.
     */
    public ActionClickListener2(androidx.appcompat.widget.j target) {
        this.kind = 1;
        this.target = target;
        this.payload = new ToolbarMenuItem(target.a.getContext(), target.h);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PendingAction) payload).run();
                break;
            case 1:
                androidx.appcompat.widget.j popup = (androidx.appcompat.widget.j) target;
                Window.Callback callback = popup.k;
                // The selection goes out only when callback is non-null and l is true; otherwise
                // the click does nothing.
                if (callback != null && popup.l) {
                    callback.onMenuItemSelected(0, (ToolbarMenuItem) payload);
                }

                break;
            default:
                BoundViewHolder holder = (BoundViewHolder) payload;
                if (holder.bindingAdapter != null) {
                    RecyclerView recyclerView = holder.ownerRecyclerView;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        holder.ownerRecyclerView.getAdapterPositionInRecyclerView(holder);
                    }
                }

                SimpleRecyclerAdapter simpleRecyclerAdapter = (SimpleRecyclerAdapter) target;
                Object recyclerItem = holder.item;
                if (recyclerItem != null && simpleRecyclerAdapter.adapter != null) {
                    Failures.fail(recyclerItem);
                    throw null;
                }
                break;
        }


    }
}
