/*
 * Scroll callback base: onScrollStateChanged defaults to doing nothing, while subclasses must
 * supply onScrolled.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListenerAdapter {
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int i, int i2);
}
