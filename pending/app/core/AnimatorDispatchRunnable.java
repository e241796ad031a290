/*
 * Starts one queued batch of list item animations for a ListItemAnimator, and type picks whether
 * the batch holds moves, changes or additions. For each entry it registers the holder in the
 * owner's matching running list. It then starts a ViewPropertyAnimator with the owner's duration
 * and a listener that holds the holder and view. Finally it empties the batch and drops it from
 * the owner's pending list.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.x_2;

import java.util.ArrayList;

public final class AnimatorDispatchRunnable implements Runnable {
    /**
     * 0 means items holds MoveEntry objects, 1 means ChangeEntry objects, and any other value
     * means bare x_2 holders; a mismatched list fails with ClassCastException inside the loop.
     */
    public final int type;
    public final ListItemAnimator owner;
    public final ArrayList items;

    public AnimatorDispatchRunnable(final ListItemAnimator owner, final ArrayList items, final int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final ListItemAnimator owner = this.owner;
                for (final MoveEntry entry : (ArrayList<MoveEntry>)this.items) {
                    final x_2 holder = entry.holder;
                    owner.getClass();
                    final View view = holder.a;
                    // Deltas are end minus start, so fromX 10 and toX 40 give deltaX 30, which the
                    // listener receives along with deltaY.
                    final int deltaX = entry.toX - entry.fromX;
                    final int deltaY = entry.toY - entry.fromY;
                    // Only an axis that actually moved gets a target of 0, so an item moved only
                    // vertically keeps its translationX untouched.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    final ViewPropertyAnimator animate = view.animate();
                    // The holder is registered as running before start() is called, so it is
                    // already tracked when the animation begins.
                    owner.moveAnimations.add(holder);
                    animate.setDuration(owner.moveDuration).setListener(new ViewAnimationListener(owner, holder, deltaX, view, deltaY, animate)).start();
                }
                // The batch is emptied and then removed from pendingMoves, since every entry in it
                // has now been started.
                this.items.clear();
                owner.pendingMoves.remove(this.items);
                break;
            }
            case 1: {
                final ListItemAnimator owner2 = this.owner;
                for (final ChangeEntry entry : (ArrayList<ChangeEntry>)this.items) {
                    owner2.getClass();
                    final x_2 oldHolder = entry.oldHolder;
                    View oldView;
                    // Either holder of a change may be null; a missing side gets a null view and
                    // is not animated below.
                    if (oldHolder == null) {
                        oldView = null;
                    }
                    else {
                        oldView = oldHolder.a;
                    }
                    final x_2 newHolder = entry.newHolder;
                    View newView;
                    if (newHolder != null) {
                        newView = newHolder.a;
                    }
                    else {
                        newView = null;
                    }
                    final ArrayList changeAnimations = owner2.changeAnimations;
                    final long changeDuration = owner2.changeDuration;
                    if (oldView != null) {
                        final ViewPropertyAnimator duration = oldView.animate().setDuration(changeDuration);
                        changeAnimations.add(entry.oldHolder);
                        // The old view moves by the full change offset while fading to alpha 0, so
                        // fromY 100 and toY 160 give translationY 60. The trailing 0 given to its
                        // listener marks the old side, and 1 marks the new side.
                        duration.translationX((float)(entry.toX - entry.fromX));
                        duration.translationY((float)(entry.toY - entry.fromY));
                        duration.alpha(0.0f).setListener(new ChangeAnimationListener(owner2, entry, duration, oldView, 0)).start();
                    }
                    if (newView != null) {
                        final ViewPropertyAnimator animate2 = newView.animate();
                        changeAnimations.add(entry.newHolder);
                        // The new view is driven back to translation 0 and full opacity over the
                        // same changeDuration the old view uses.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f).setListener(new ChangeAnimationListener(owner2, entry, animate2, newView, 1)).start();
                    }
                }
                this.items.clear();
                owner2.pendingChanges.remove(this.items);
                break;
            }
            default: {
                final ListItemAnimator owner3 = this.owner;
                // Additions only fade to alpha 1 over addDuration; their position is not touched.
                for (final x_2 holder : (ArrayList<x_2>)this.items) {
                    owner3.getClass();
                    final View view = holder.a;
                    final ViewPropertyAnimator animate3 = view.animate();
                    owner3.addAnimations.add(holder);
                    animate3.alpha(1.0f).setDuration(owner3.addDuration).setListener(new AddAnimationListener(owner3, holder, view, animate3)).start();
                }
                this.items.clear();
                owner3.pendingAdditions.remove(this.items);
                break;
            }
        }
    }
}
