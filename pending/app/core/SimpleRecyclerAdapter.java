/*
 * List-backed view binder: a() reports the item count, c() maps a position to view type 1, -1 or
 * -2, e() creates a holder for a type, and d() fills a holder for a position. Types -1 and -2 get
 * a PlaceholderViewHolder around an empty FrameLayout, and type 1 gets an ItemViewHolder over the
 * item_about_social_icon layout. With 3 items, positions 0 to 2 give type 1 and position 3 gives
 * -2.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrarex.uikit2.R;

import java.util.ArrayList;

public abstract class SimpleRecyclerAdapter extends androidx.recyclerview.widget.m {
    /**
     * Elements must be non-null, because d() throws IllegalStateException when a bound position
     * holds null.
     */
    public final ArrayList items = new ArrayList();
    public ItemClickListener clickListener;

    @Override
    public final int a() {
        return this.items.size();
    }

    // -1 for positions before the data, -2 for positions past its end
    @Override
    public final int c(int i) {
        if (i >= 0) {
            return i >= this.items.size() ? -2 : 1;
        }
        return -1;
    }

    @Override
    public final void d(androidx.recyclerview.widget.x_2 holder, int i) {
        FrameLayout frameLayout;
        View view = holder.a;
        // Only positions 0 to size-1 bind data; any other position falls through to the
        // FrameLayout cast below, which matches the placeholder e() builds for types -1 and -2.
        if (i >= 0) {
            ArrayList arrayList = this.items;
            if (i < arrayList.size()) {
                ViewHolderBase viewHolderBase = (ViewHolderBase) holder;
                Object obj = arrayList.get(i);
                if (obj != null) {
                    viewHolderBase.item = obj;
                    viewHolderBase.a.getContext();
                    BindingSupport.bind(obj);
                    return;
                }
                throw new IllegalStateException("Nullable item is not valid in data!!!");
            }
        }
        frameLayout = (FrameLayout) view;
    }

    @Override
    public final androidx.recyclerview.widget.x_2 e(RecyclerView recyclerView, int i) {
        if (i == -1 || i == -2) {
            return new PlaceholderViewHolder(new FrameLayout(recyclerView.getContext()));
        }
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_about_social_icon, recyclerView, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        ImageView icon = (ImageView) inflate.findViewById(R.id.iv_content);
        // The click listener is built with code 2, this adapter and the new holder, and is set on
        // the inflated root view.
        inflate.setOnClickListener(new ActionClickListener2(2, this, itemViewHolder));
        return itemViewHolder;
    }
}
