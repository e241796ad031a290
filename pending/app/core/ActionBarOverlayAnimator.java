/*
 * Runnable that calls overlay.b() and then restarts the translation animation on overlay's d view.
 * Mode 0 slides d back to translationY 0. Any other mode slides it up by its full height. The new
 * animator goes into overlay.w with listener x_3.
 */
package app.core;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout overlay;

    public ActionBarOverlayAnimator(final ActionBarOverlayLayout overlay, final int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final ActionBarOverlayLayout overlay = this.overlay;
                overlay.b();
                // A 56 px tall view gets the target -56, one full height above its laid-out spot.
                overlay.w = overlay.d.animate().translationY((float)(-overlay.d.getHeight())).setListener(overlay.x_3);
                break;
            }
            case 0: {
                final ActionBarOverlayLayout overlay2 = this.overlay;
                overlay2.b();
                overlay2.w = overlay2.d.animate().translationY(0.0f).setListener(overlay2.x_3);
                break;
            }
        }
    }
}
