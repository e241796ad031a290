/*
 * Frame layout whose children act as alternative screens, each identified by its view id. Every
 * child is hidden as it is added, and the current screen is the first child found visible. Only in
 * the layout editor is the first child made visible after inflation, so the preview shows
 * something. Enter and exit animation attributes are read in the constructor when they are given.
 */
package com.dorrarex.uikit2.components.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrarex.uikit2.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchViewLayout extends FrameLayout {

    public SwitchViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchViewLayout);
            if (attributeArray.hasValue(R.styleable.SwitchViewLayout_animationEnter)) {
                int animationEnterId = attributeArray.getResourceId(R.styleable.SwitchViewLayout_animationEnter, 0);
                if (animationEnterId > 0) {
                    Animation inAnimation = AnimationUtils.loadAnimation(getContext(), animationEnterId);
                }
            }

            if (attributeArray.hasValue(R.styleable.SwitchViewLayout_animationExit)) {
                int animationExitId = attributeArray.getResourceId(R.styleable.SwitchViewLayout_animationExit, 0);
                if (animationExitId > 0) {
                    Animation outAnimation = AnimationUtils.loadAnimation(getContext(), animationExitId);
                }
            }

            attributeArray.recycle();
        }
    }

    private List<View> getChildren() {
        List<View> children = new ArrayList<>();

        for (int n = 0; n < getChildCount(); ++n) {
            View child = getChildAt(n);
            children.add(child);
        }

        return children;
    }

    /**
     * Returns the id of the first visible child in child order, or -1 when none is visible; a
     * visible child without an id also gives -1, since View.NO_ID is -1.
     */
    public int getCurrentView() {
        for (View child : getChildren()) {
            if (child.getVisibility() == View.VISIBLE) {
                return child.getId();
            }
        }

        return -1;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Outside edit mode the children stay hidden as they were added; an empty layout has no
        // first child to show.
        if (!isInEditMode() || getChildCount() == 0) {
            return;
        }

        int id = getChildAt(0).getId();
        // Example: children with ids A and B are both GONE after being added, so getCurrentView
        // returns -1; A then becomes VISIBLE and B stays GONE with no redundant setVisibility
        // call.
        if (getCurrentView() != id) {
            for (View child : getChildren()) {
                int visibility = child.getId() == id ? VISIBLE : GONE;
                if (child.getVisibility() != visibility) {
                    child.setVisibility(visibility);
                }
            }
        }
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(GONE);
    }
}
