/*
 * Turns window-inset changes on a laid-out view into a driven inset animation. It keeps the last
 * insets seen. When one or more inset types change, it builds a 160 ms animation over those types,
 * dispatches prepare, and starts a 0-to-1 value animator at the next pre-draw. Every path returns
 * InsetsDispatch.forwardInsets for the incoming insets.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback insetsHolder;
    public InsetsSnapshot lastInsets;

    /**
     * Seeds the baseline from the view's root insets, copied through the builder for API 30+, API
     * 29 or older. The baseline is null if the view has no root insets yet.
     */
    public WindowInsetsAnimationListener(View view, InsetsAnimationCallback holder) {
        InsetsSnapshot insets;
        this.insetsHolder = holder;
        WeakHashMap weakHashMap = ViewCompatState.viewMap;
        InsetsSnapshot rootWindowInsets = RootInsets.get(view);
        if (rootWindowInsets != null) {
            int i = Build.VERSION.SDK_INT;
            insets = (i >= 30 ? new InsetsBuilderApi30(rootWindowInsets)
                    : i >= 29 ? new InsetsBuilderApi29(rootWindowInsets)
                    : new InsetsBuilderLegacy(rootWindowInsets)).build();
        } else {
            insets = null;
        }
        this.lastInsets = insets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the view's first layout nothing animates; the insets only become the new
        // baseline.
        if (!view.isLaidOut()) {
            InsetsSnapshot currentInsets = InsetsSnapshot.of(view, windowInsets);
            this.lastInsets = currentInsets;
            return InsetsDispatch.forwardInsets(view, windowInsets);
        }
        InsetsSnapshot currentInsets2 = InsetsSnapshot.of(view, windowInsets);
        // With no baseline, the view's root insets are tried. If there are still none, the current
        // insets are stored and no animation runs.
        if (this.lastInsets == null) {
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            this.lastInsets = RootInsets.get(view);
        }
        if (this.lastInsets == null) {
            this.lastInsets = currentInsets2;
            return InsetsDispatch.forwardInsets(view, windowInsets);
        }
        InsetsAnimationCallback currentListener = InsetsDispatch.findCallback(view);
        // If these insets equal the ones the found callback last dispatched, they are forwarded
        // without a new animation, and lastInsets stays unchanged.
        if (currentListener != null && Objects.equals(currentListener.dispatchedInsets, windowInsets)) {
            return InsetsDispatch.forwardInsets(view, windowInsets);
        }
        InsetsImpl currentSet = currentInsets2.impl;
        InsetsSnapshot previousInsets = this.lastInsets;
        // Collect a bit mask of the inset types that changed since the last dispatch.
        int changedTypes = 0;
        // The types are the single bits 1, 2, 4 up to 256, so nine are compared. For example, if
        // only types 1 and 8 differ, changedTypes is 9.
        for (int type = 1; type <= 256; type <<= 1) {
            InsetValues currentRegion = currentSet.getInsets(type);
            if (!currentRegion.equals(previousInsets.impl.getInsets(type))) {
                changedTypes |= type;
            }
        }
        // If nothing changed, the insets are forwarded without updating lastInsets.
        if (changedTypes == 0) {
            return InsetsDispatch.forwardInsets(view, windowInsets);
        }
        InsetsSnapshot oldInsets = this.lastInsets;
        Interpolator interpolator = InsetsDispatch.defaultInterpolator;
        // When type 8 changed, a larger new bottom inset selects the show interpolator, otherwise
        // the hide one. Changes without type 8 use the default interpolator.
        if ((changedTypes & 8) != 0) {
            if (currentSet.getInsets(8).bottom > oldInsets.impl.getInsets(8).bottom) {
                interpolator = InsetsDispatch.showImeInterpolator;
            } else {
                interpolator = InsetsDispatch.hideImeInterpolator;
            }
        }
        // The duration is fixed at 160 ms, and the animator reads that same duration back from the
        // animation.
        InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, 160L);
        animation.impl.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(animation.impl.getDurationMillis());
        InsetValues currentBounds = currentSet.getInsets(changedTypes);
        InsetValues previousBounds = oldInsets.impl.getInsets(changedTypes);
        // The bounds are the per-side minimum and maximum of the old and new insets. For example,
        // bottoms of 0 and 300 give a lower bound of 0 and an upper bound of 300, whichever way
        // the change went.
        InsetValues startRegion = InsetValues.of(Math.min(currentBounds.left, previousBounds.left), Math.min(currentBounds.top, previousBounds.top), Math.min(currentBounds.right, previousBounds.right), Math.min(currentBounds.bottom, previousBounds.bottom));
        InsetValues endRegion = InsetValues.of(Math.max(currentBounds.left, previousBounds.left), Math.max(currentBounds.top, previousBounds.top), Math.max(currentBounds.right, previousBounds.right), Math.max(currentBounds.bottom, previousBounds.bottom));
        BoundsHolder sharedConfig = new BoundsHolder(3, startRegion, endRegion);
        // Prepare is dispatched before the listeners are attached and before the animation start
        // is queued for the next pre-draw.
        InsetsDispatch.dispatchPrepare(view, animation, windowInsets, false);
        animator.addUpdateListener(new InsetsUpdateListener(animation, currentInsets2, oldInsets, changedTypes, view));
        animator.addListener(new AnimatorEndListener(1, this, animation, view));
        OneShotPreDraw.add(view, new InsetsAnimationStarter(this, view, animation, sharedConfig, animator, 0));
        // The new insets become the baseline at once, so a change arriving mid-animation is
        // compared against them.
        this.lastInsets = currentInsets2;
        return InsetsDispatch.forwardInsets(view, windowInsets);
    }
}
