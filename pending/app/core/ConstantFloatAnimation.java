/*
 * Animation spec whose apply ignores the view, value, time and frame info and returns the
 * inherited defaultResult on every call.
 */
package app.core;

import android.view.View;

public final class ConstantFloatAnimation extends ViewAnimationSpec {
    @Override
    public final boolean apply(final View view, final float n, final long n2, final FrameInfo frameInfo) {
        return this.defaultResult;
    }
}
