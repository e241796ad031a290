/*
 * Listens to one item's move animation for a ListItemAnimator. On cancel it puts back the
 * translation on each axis that moved. On end it detaches itself, reports the move finished for
 * the holder, removes the holder from moveAnimations and calls finishIfIdle.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animation;
    public final androidx.recyclerview.widget.x_2 holder;
    public final ListItemAnimator itemAnimator;

    public ViewAnimationListener(ListItemAnimator itemAnimator, androidx.recyclerview.widget.x_2 holder, int deltaX, View view, int deltaY, 
            ViewPropertyAnimator animation) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        // A zero delta leaves that axis's translation untouched.
        if(this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if(this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // A view's ViewPropertyAnimator is reused, so the listener is cleared to stop it firing
        // for later animations on the same view.
        this.animation.setListener(null);
        ListItemAnimator itemAnimator = this.itemAnimator;
        androidx.recyclerview.widget.x_2 holder = this.holder;
        itemAnimator.notifyMoveFinished(holder);
        itemAnimator.moveAnimations.remove(holder);
        itemAnimator.finishIfIdle();
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        this.itemAnimator.getClass();
    }
}
