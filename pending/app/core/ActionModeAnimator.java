/*
 * Tracks whether an animation run was cancelled, so the end step acts only on a run that finished
 * normally. Start clears the flag, cancel sets it, and end checks it.
 */
package app.core;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeAnimator implements AnimatorCallbacks {

    public Object actionView;
    public int resultCode;

    public boolean closing;

    public ActionModeAnimator() {
    }

    @Override
    public final void onAnimationCancel() {
        this.closing = true;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.actionView);
        this.closing = false;
    }

    @Override
    public final void onAnimationEnd() {
        // Skipped when onAnimationCancel has run since the last start.
        if (!this.closing) {
            ActionBarContextView actionMode = (ActionBarContextView) this.actionView;
            actionMode.f = null;
            ActionBarContextView.b(actionMode, this.resultCode);
        }
    }
}
