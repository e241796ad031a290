/*
 * A ViewPager whose two overrides call getAdapter() and then pass the index unchanged to the
 * superclass method of the same name.
 */
package com.dorrarex.uikit2.components.whatsnew;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class WhatsNewViewPager extends ViewPager {
    @Override
    public final void j(int i) {
        getAdapter();
        super.j(i);
    }

    @Override
    public void setCurrentItem(int i) {
        getAdapter();
        super.setCurrentItem(i);
    }

    public WhatsNewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
