/*
 * Turns drag and tap gestures into updates of the shared selectionState. onDrag, onDragStart and
 * onTap share one guard: they return false and change nothing when i() is false, when the text
 * from k() is empty, or when d_2 or its d() is null. When the guard passes, each calls
 * updateHandleState with the current value from k() and returns true. Each uses the caller's rule
 * except onTap.
 */
package app.core;

import androidx.compose.foundation.text.HandleState;

public final class SelectionHandleCallbacks implements HandleDragObserver {
    public final androidx.compose.foundation.text.selection.j selectionState;

    public SelectionHandleCallbacks(final androidx.compose.foundation.text.selection.j selectionState) {
        super();
        this.selectionState = selectionState;
    }

    @Override
    public boolean onDrag(final long position, final SelectionRule rule) {
        final androidx.compose.foundation.text.selection.j selectionState = this.selectionState;
        final boolean enabled = selectionState.i();
        if (!enabled) {
            return false;
        }
        if (selectionState.k().a.a.length() == 0) {
            return false;
        }
        final androidx.compose.foundation.text.n layoutState = selectionState.d_2;
        if (layoutState == null || layoutState.d() == null) {
            return false;
        }
        // A continuing drag passes false for isDragStart and leaves the stored start position m
        // untouched.
        this.updateHandleState(selectionState.k(), position, false, rule);
        return true;
    }

    @Override
    public boolean onDragStart(final long position, final StartSelectionRule rule) {
        final androidx.compose.foundation.text.selection.j selectionState = this.selectionState;
        final boolean enabled = selectionState.i();
        if (!enabled) {
            return false;
        }
        if (selectionState.k().a.a.length() == 0) {
            return false;
        }
        final androidx.compose.foundation.text.n layoutState = selectionState.d_2;
        if (layoutState == null || layoutState.d() == null) {
            return false;
        }
        final androidx.compose.ui.focus.e focus = selectionState.j;
        // When j is set, b() is called on it before any selection field changes.
        if (focus != null) {
            focus.b();
        }
        // The press position is stored in m, r is reset to -1 and g(true) is called. The update
        // below then reads the stored m rather than the argument.
        selectionState.m = position;
        selectionState.r = -1;
        selectionState.g(true);
        this.updateHandleState(selectionState.k(), selectionState.m, true, rule);
        return true;
    }

    @Override
    public void onHandleReleased() {
    }

    @Override
    public boolean onTap(final long position) {
        final androidx.compose.foundation.text.selection.j selectionState = this.selectionState;
        final boolean enabled = selectionState.i();
        if (!enabled) {
            return false;
        }
        if (selectionState.k().a.a.length() == 0) {
            return false;
        }
        final androidx.compose.foundation.text.n layoutState = selectionState.d_2;
        if (layoutState == null || layoutState.d() == null) {
            return false;
        }
        // A tap ignores any caller rule and always uses SelectionRules.TAP_RULE.
        this.updateHandleState(selectionState.k(), position, false, SelectionRules.TAP_RULE);
        return true;
    }

    /**
     * Passes the value, position, rule and start flag to the static b of the selection class. It
     * then sets the handle state through q: Cursor when the returned range is collapsed, and
     * Selection otherwise.
     */
    public final void updateHandleState(final androidx.compose.ui.text.input.d value, final long position, final boolean isDragStart, final SelectionRule rule) {
        HandleState state;
        if (TextRangeUtils.isCollapsed(androidx.compose.foundation.text.selection.j.b(this.selectionState, value, position, isDragStart, false, rule, false))) {
            state = HandleState.Cursor;
        }
        else {
            state = HandleState.Selection;
        }
        this.selectionState.q(state);
    }
}
