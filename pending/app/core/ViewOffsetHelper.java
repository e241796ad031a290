/*
 * Keeps a view offset vertically by topAndBottomOffset from initialTop and pinned horizontally at
 * initialLeft. setTopAndBottomOffset reapplies the offsets only when the value changes and reports
 * whether it did.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    /**
     * initialTop and initialLeft are public and start at 0; offsets are measured from whatever has
     * been stored in them.
     */
    public int initialTop;
    public int initialLeft;
    public int topAndBottomOffset;
    public final View view;

    public ViewOffsetHelper(final View view) {
        this.view = view;
    }

    public final boolean setTopAndBottomOffset(int n) {
        if (this.topAndBottomOffset != n) {
            this.topAndBottomOffset = n;
            this.applyOffsets();
            return true;
        }
        return false;
    }

    public final void applyOffsets() {
        final int n = this.topAndBottomOffset;
        final View view = this.view;
        final int top = view.getTop();
        final int initialTop = this.initialTop;
        final WeakHashMap viewMap = AnimationCompat.viewMap;
        // The shift is the wanted offset minus the current drift: initialTop 100, top 120 and
        // offset 30 give a shift of 10, leaving top at 130.
        view.offsetTopAndBottom(n - (top - initialTop));
        final int n2 = this.initialLeft;
        // Horizontally the view is moved back so its left equals initialLeft.
        view.offsetLeftAndRight(0 - (view.getLeft() - n2));
    }
}
