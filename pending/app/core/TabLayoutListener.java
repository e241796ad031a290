/*
 * Forwards page scroll progress to a TabLayout held only through a WeakReference, so this listener
 * does not keep the layout reachable. Once the layout is collected, scroll callbacks do nothing.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutListener implements PageChangeListener {
    public int previousScrollState;
    public int scrollState;
    public final WeakReference layoutRef;

    public TabLayoutListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
    }

    public final void onPageScrolled(int position, float offset) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int state = this.scrollState;
            // The two flags passed to e come from the scroll states. The first is false only when
            // scrollState is 2 and previousScrollState is not 1. The second is false only when
            // scrollState is 2 and previousScrollState is 0.
            tabLayout.e(position, offset, state != 2 || this.previousScrollState == 1, (state == 2 && this.previousScrollState == 0) ? false : true, false);
        }
    }
}
