/*
 * A FrameLayout whose suggested minimum size is only its own minimum height and width, so a large
 * background drawable no longer raises the measured minimum.
 */
package com.dorrarex.uikit2.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IgnoreBackgroundSizeContainer extends FrameLayout {

    public IgnoreBackgroundSizeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return super.getMinimumHeight();
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return super.getMinimumWidth();
    }
}
