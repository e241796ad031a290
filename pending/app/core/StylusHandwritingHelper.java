/*
 * startHandwriting asks the base class's input method manager to begin stylus handwriting on the
 * stored view.
 */
package app.core;

import android.view.View;

public final class StylusHandwritingHelper extends HandwritingHelper {
    public StylusHandwritingHelper(final View view) {
        super(view);
    }

    @Override
    public final void startHandwriting() {
        this.inputMethodManager().startStylusHandwriting(this.view);
    }
}
