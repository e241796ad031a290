/*
 * Final ViewHolderBase subclass that wraps one View and adds nothing else.
 */
package app.core;

import android.view.View;

public final class ItemViewHolder extends ViewHolderBase {
    public ItemViewHolder(View view) {
        super(view);
    }
}
