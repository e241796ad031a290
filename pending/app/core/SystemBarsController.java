/*
 * Changes a window's system UI visibility bits through its decor view and can forward a show
 * request to the callback's target.
 */
package app.core;

import android.view.View;
import android.view.Window;

public abstract class SystemBarsController extends ExecutorHolder {
    public final Window window;
    public final SystemUiCallback callback;

    public SystemBarsController(Window window, SystemUiCallback callback) {
        this.window = window;
        this.callback = callback;
    }

    /**
     * ORs the given bits into the current visibility, keeping bits already set.
     */
    public final void addSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    @Override
    public final void applySystemUiFlags() {
        int flag = 1;

        // Walks the flag bits up to 256 and handles those set in the mask 8.
        do {
            // Only bits in the mask go on: flag 1 gives 8&1=0 and is skipped, while flag 8 gives
            // 8&8=8 and reaches the show branch.
            if ((8 & flag) == 0) {
                continue;
            }

            switch(flag) {
                case 1:
                    this.clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                    break;
                case 2:
                    this.clearSystemUiFlags(2);
                    break;
                case 8:
                    ((SystemUiTarget) this.callback.target).show();
            }
        } while((flag = flag << 1) <= 256);

    }

    /**
     * Clears only the given bits, e.g. a current value of 6 with flags 2 leaves 4.
     */
    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }
}
