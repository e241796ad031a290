/*
 * Pager callback whose constructor takes a ViewPager but keeps no reference to it.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

public final class PagerPageListener implements PagerCallback {

    public PagerPageListener(ViewPager viewPager) {
    }
}
