package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the uikit2 recycler adapters: keeps the data item bound to its row
 * (SimpleRecyclerAdapter sets {@link #item} before binding).
 */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public Object item;

    public ViewHolderBase(View view) {
        super(view);
    }
}
