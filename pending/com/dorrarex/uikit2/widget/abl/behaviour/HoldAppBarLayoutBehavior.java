/*
 * An AppBarLayout behavior that tracks the first CoordinatorLayout child using
 * AppBarLayout.ScrollingViewBehavior and watches that child's layout. Method z lays the bar out
 * through the coordinator and detaches the global-layout listener from the previously tracked
 * view. It then searches the children again and attaches a fresh HeaderLayoutListener to the
 * match. isContentFitting compares the content height with the space the coordinator leaves below
 * the app bar, and n and u call it with the tracked view or the given view. dependentView and
 * contentLayoutListener are shared state that z replaces together.
 */
package com.dorrarex.uikit2.widget.abl.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.c;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.core.BehaviorUpdater;
import app.core.HeaderLayoutListener;

public class HoldAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public boolean holdEnabled;
    /**
     * Content view found by z, or null when no child uses ScrollingViewBehavior; its tree observer
     * holds contentLayoutListener.
     */
    public View dependentView;
    /**
     * Listener registered on dependentView's observer; z removes it from the old view before
     * creating a new one.
     */
    public HeaderLayoutListener contentLayoutListener;

    public HoldAppBarLayoutBehavior() {
    }

    public HoldAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean n(CoordinatorLayout coordinatorLayout, View view, View view2) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        isContentFitting(this.dependentView, coordinatorLayout.getHeight(), appBarLayout.getHeight());
        return false;
    }

    @Override
    public final void o(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
    }

    @Override
    public final void u(CoordinatorLayout coordinatorLayout, View view, View view2) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        isContentFitting(view2, coordinatorLayout.getHeight(), appBarLayout.getHeight());
    }

    @Override
    public final void z(CoordinatorLayout coordinatorLayout, View view, int i2) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        coordinatorLayout.k(appBarLayout, i2);
        // Unregister from the previous content view first, or every pass through z would leave
        // another listener on a view that may no longer be the content; removal only happens while
        // that observer is alive.
        if (dependentView != null) {
            ViewTreeObserver viewTreeObserver = dependentView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(contentLayoutListener);
                contentLayoutListener = null;
            }
        }
        // Find the first child that uses AppBarLayout.ScrollingViewBehavior
        View findDependentView;
        // The first match in child order wins; findDependentView ends null when none of the
        // childCount children matches, e.g. a coordinator holding only the app bar.
        int i3 = 0;
        int childCount = coordinatorLayout.getChildCount();
        while (true) {
            if (i3 >= childCount) {
                findDependentView = null;
                break;
            }
            findDependentView = coordinatorLayout.getChildAt(i3);
            ViewGroup.LayoutParams layoutParams = findDependentView.getLayoutParams();
            // Children whose layout params are not of type c are skipped without looking at a
            // behavior.
            if (layoutParams instanceof c &&
                    ((c) layoutParams).a instanceof AppBarLayout.ScrollingViewBehavior) {
                break;
            } else {
                i3++;
            }
        }
        dependentView = findDependentView;
        if (findDependentView != null) {
            contentLayoutListener = new HeaderLayoutListener(this, findDependentView, coordinatorLayout, appBarLayout);
            findDependentView.getViewTreeObserver().addOnGlobalLayoutListener(contentLayoutListener);
        }
        o = new BehaviorUpdater(this);
    }

    /**
     * True when the content fits in the height left under the app bar. NestedScrollView is
     * measured by its first child, RecyclerView by its total scroll range, any other view by its
     * own height, and null counts as 0. Example: coordinator 1000, app bar 200, RecyclerView range
     * 750 gives 750 <= 800, so true.
     */
    public static boolean isContentFitting(View view, int coordinatorLayoutHeight, int appBarLayoutHeight) {
        int dependentViewHeight;
        int majCoordinatorHeight = coordinatorLayoutHeight - appBarLayoutHeight;
        if (view instanceof NestedScrollView) {
            dependentViewHeight = ((NestedScrollView) view).getChildAt(0).getHeight();
        } else if (!(view instanceof RecyclerView)) {
            dependentViewHeight = view == null ? 0 : view.getHeight();
        } else {
            return ((RecyclerView) view).computeVerticalScrollRange() <= majCoordinatorHeight;
        }
        return dependentViewHeight <= majCoordinatorHeight;
    }
}
